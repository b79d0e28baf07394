/*
 * Shows the park name, plate, entry time and an entry-image preview for an order already loaded
 * into the activity-scoped OrderViewModel, without fetching anything itself. The base fragment's
 * hooks fill the text fields once from the current value, then wire the clicks. No observer
 * updates these fields later.
 */
package com.pelvivio.smartparking.page.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoSupportBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.widget.ImagePreviewPopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path, so other screens can open it by path string.
 */
@Route(path = RouterPath.Mine.PAGE_ORDER_DETAIL_NO_SUPPORT)
@AndroidEntryPoint(BaseFragment::class)
class OrderDetailNoSupportFragment : Hilt_OrderDetailNoSupportFragment() {

    private val binding: FragmentOrderDetailNoSupportBinding by viewBindings(R.layout.fragment_order_detail_no_support)

    // Shared with the hosting activity so the order loaded there is visible here
    private val viewModel:OrderViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun initView(savedInstanceState: Bundle?) {

        binding.run {
            // With no value or a null result, the fields keep their layout defaults.
            viewModel.orderItems.value?.result?.let {
                name.text = it.parkname
                licensePlate.text = it.vehicleno
                enterDate.text = it.entertime
            }
        }
    }

    override fun initViewIntent() {
        binding.licensePlate.setOnClickListener {
            // This finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        binding.preview.setOnClickListener {
            // The value is read at click time, so a result loaded after initView still opens the
            // preview; with none, the tap does nothing.
            viewModel.orderItems.value?.result?.let {
                XPopup.Builder(requireContext())
                    .asCustom(ImagePreviewPopup(requireContext(),it.carinimgid))
                    .show()
            }
        }

    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {  }
        }
    }

    override fun initData() {
    }
}
