/*
 * Shows the parking payment page for one car: it asks OrderViewModel for the vehicle's order by
 * carNo and collects the orderItems flow for the answer. A successful answer whose park code is in
 * Constant.PAYMENT_SUPPORTED puts noPaymentFragment into the container, and any other park code
 * puts noSupportFragment. A failed answer toasts a message and closes the page. The fragments come
 * from ARouter routes and are built lazily, at most once each.
 */
package com.pelvivio.smartparking.page.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityOrderDetailBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ORDER_DETAIL)
@AndroidEntryPoint(BaseActivity::class)
class OrderDetailActivity : Hilt_OrderDetailActivity() {

    /**
     * The car number is set through ARouter's Autowired injection; it is the key of the order
     * request and part of the failure message.
     */
    @Autowired
    @JvmField
    var carNo: String = ""

    private val binding by viewBindings<ActivityOrderDetailBinding>(R.layout.activity_order_detail)

    private val viewModel: OrderViewModel by viewModels()

    /**
     * Built on the first show call and then kept, so later emissions replace the container with
     * this same instance.
     */
    private val noInfoFragment: Fragment by lazy {
        ARouter.getInstance().build("/Mine/orderDetailNoInfo").navigation() as Fragment
    }

    private val noSupportFragment: Fragment by lazy {
        ARouter.getInstance().build("/Mine/orderDetailNoSupport").navigation() as Fragment
    }

    private val noPaymentFragment: Fragment by lazy {
        ARouter.getInstance().build("/Mine/orderDetailNoPayment").navigation() as Fragment
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "停车缴费"
    }

    override fun initViewIntent() {
        binding.run {
        }
    }

    override fun initData() {
        // This only starts the request; the answer arrives through orderItems, which
        // initObservable collects.
        viewModel.getVehicleOrder(carNo)
    }

    override fun initObservable() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                viewModel.orderItems.collect {
                    // A null emission carries no answer yet and is skipped.
                    it?: return@collect
                    try {
                        if (it.isSuccess()) {
                            if(Constant.PAYMENT_SUPPORTED.contains(it.result?.parkcode)) {
                                show(noPaymentFragment)
                            } else {
                                show(noSupportFragment)
                            }
                        } else {
                            // The server's desc is preferred; without one the message names the
                            // car, e.g. 无ABC123入场信息 for carNo ABC123.
                            ToastUtils.showLong(it.desc?:"无${carNo}入场信息")
                            finish()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun show(fragment: Fragment) {
        // replace, so a restored or earlier fragment gives way and the container holds one.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
    }
}
