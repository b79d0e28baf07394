/*
 * Shows the detail page for an order without further information. It takes the current order from
 * the view model shared across the host activity and puts that order's description into the tips
 * text, or a fixed fallback text when the description is null.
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
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoInfoBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ORDER_DETAIL_NO_INFO)
@AndroidEntryPoint(BaseFragment::class)
class OrderDetailNoInfoFragment : Hilt_OrderDetailNoInfoFragment() {

    /**
     * activityViewModels scopes this model to the host activity, so orderItems already set by
     * another screen of that activity is visible here.
     */
    private val viewModel: OrderViewModel by activityViewModels()
    private val binding by viewBindings<FragmentOrderDetailNoInfoBinding>(R.layout.fragment_order_detail_no_info)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The value is read once and not observed. If orderItems is null at this point, tips
            // keeps whatever text the layout gives it.
            viewModel.orderItems.value?.let {
                tips.text = it.desc ?: "暂无相关信息"
            }
        }
    }

    override fun initData() {

    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {

            }
        }
    }

    override fun initViewIntent() {
        binding.apply {

        }
    }

}
