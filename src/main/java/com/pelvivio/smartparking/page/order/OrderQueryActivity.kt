/*
 * Screen where a plate number is typed on a custom keyboard and looked up as a parking order. Each
 * keyboard change rebuilds the plate text, which turns the confirm button on or off. Confirm asks
 * the view model for the plate's order, and the answer arrives through orderItems, which is
 * collected in initObservable. A successful answer opens the order detail route with the plate;
 * any other answer shows a toast.
 */
package com.pelvivio.smartparking.page.order

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityOrderQueryBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.widget.keyboard.NumberChange
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ORDER_QUERY)
@AndroidEntryPoint(BaseActivity::class)
class OrderQueryActivity : Hilt_OrderQueryActivity() {

    private val viewModel: OrderViewModel by viewModels()
    private val binding by viewBindings<ActivityOrderQueryBinding>(R.layout.activity_order_query)

    override fun initData() {

    }

    override fun initView() {
        with(binding) {
            toolBar.back.setOnClickListener {
                finish()
            }
            toolBar.title.text = "停车缴费"
            // Confirm starts disabled and dimmed; only onNumberTextChange enables it.
            confirm.isEnabled = false
            confirm.alpha = 0.5f
            carNumberEditText.setupWithKeyboard(carNumberKeyboardView)
            carNumberEditText.setNumberChangeListener(object : NumberChange {
                // One builder serves every callback, so it is cleared first each time to hold only
                // the current characters.
                val sb = StringBuilder()
                override fun numberFocusChangeListener(
                    index: Int, numbers: Array<String>
                ) {
                    sb.clear()
                    // Slots are joined in array order, so seven one-character slots give a
                    // seven-character string.
                    numbers.forEach {
                        sb.append(it)
                    }
                    onNumberTextChange(sb.toString())
                }
            })
        }
    }

    override fun initViewIntent() {
        with(binding) {
            confirm.setOnClickListener {
                // The result is not returned here; it comes back later through orderItems.
                viewModel.getVehicleOrder(carNumberEditText.plateNumber)
            }
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                // Null values are skipped; each non-null result either navigates or toasts.
                viewModel.orderItems.collect {
                    it?.let {
                        try {
                            if (it.isSuccess()) {
                                // The plate is read again when the result arrives, not taken from
                                // the request.
                                ARouter.getInstance().build("/Mine/orderDetail").withString(
                                    "carNo", binding.carNumberEditText.plateNumber
                                ).navigation()
                            } else {
                                // The server description is shown when present, otherwise a
                                // message built from the plate.
                                ToastUtils.showLong(
                                    it.desc ?: ("无" + binding.carNumberEditText.plateNumber + "入场信息")
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    // Confirm is only usable once a plate of at least 7 characters is entered
    private fun onNumberTextChange(text: String) {
        // For example, six characters disable the button at 0.5 alpha, while seven or eight enable
        // it at full alpha.
        val canClick = text.length >= 7
        binding.confirm.isEnabled = canClick
        binding.confirm.alpha = if (canClick) 1f else 0.5f
    }
}
