/*
 * Shows the orders of one type. newInstance stores the type in the fragment's arguments.
 * initObservable reads the type back and asks the view model for that type's order stream. Each
 * value the stream emits goes to the adapter that initView set on the list. The binding's root is
 * the fragment's view, so both init steps work on the views the fragment shows.
 */
package com.pelvivio.smartparking.page.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.FragmentOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One tab of the order list: the orders of one type, paged by the view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderFragment : Hilt_OrderFragment() {

    private val viewModel: OrderViewModel by viewModels(factoryProducer = OrderFragmentActivityFactory(this))
    private val binding: FragmentOrderBinding by viewBindings(R.layout.fragment_order)
    private val orderAdapter by lazy { OrderAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = orderAdapter
    }

    override fun initObservable() {
        lifecycleScope.launch {
            // requireArguments throws if the fragment has no arguments, so instances must come
            // from newInstance. collectLatest cancels the handling of an older value as soon as a
            // newer one arrives.
            viewModel.getOrder(requireArguments().getInt(TYPE)).collectLatest {
                orderAdapter.submitData(it)
            }
        }
    }

    companion object {
        private const val TYPE = "type"

        /**
         * Putting the type in the arguments keeps it when the system recreates the fragment,
         * because arguments are restored along with it.
         */
        fun newInstance(type: Int): Fragment = OrderFragment().apply {
            arguments = bundleOf(TYPE to type)
        }
    }
}
