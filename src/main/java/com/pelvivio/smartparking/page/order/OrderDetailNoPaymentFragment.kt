/*
 * Shows an unpaid parking order from the activity-scoped OrderViewModel and lets the user pay
 * through WeChat, preview the entry image, or close the page. initView fills the layout from
 * orderItems, and initData asks the view model for deduction and coupon data for the same vehicle
 * and park. The confirm button sends a payment map to payOrder. initObservable forwards each
 * emitted payOrder value to WxHelper and reacts to the WeChat pay result it reports back. Every
 * handler reads orderItems.value?.result, so each one does nothing until the order has been
 * loaded.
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
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoPaymentBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.widget.ImagePreviewPopup
import com.pelvivio.smartparking.wxapi.WxHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ORDER_DETAIL_NO_PAYMENT)
@AndroidEntryPoint(BaseFragment::class)
class OrderDetailNoPaymentFragment : Hilt_OrderDetailNoPaymentFragment() {

    /**
     * activityViewModels gives this fragment the same OrderViewModel instance as its host
     * activity, so the order must already be loaded there.
     */
    private val viewModel by activityViewModels<OrderViewModel>()
    private val binding: FragmentOrderDetailNoPaymentBinding by viewBindings(R.layout.fragment_order_detail_no_payment)

    /**
     * The binding inflates the layout, so this only returns its root and does not use the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            viewModel.orderItems.value?.result?.let {
                name.text = it.parkname
                // Two decimals are always shown, e.g. 12.5 is displayed as 12.50.
                amount.text = String.format("%.2f", it.totalmoney)
                licensePlate.text = it.vehicleno
                enterDate.text = it.entertime
                outDate.text = it.exittime
                // moneytime is read as minutes and converted to milliseconds. With precision 3,
                // only days, hours and minutes are shown, so 125 minutes becomes 7,500,000 ms and
                // is displayed as "2小时5分钟".
                duration.text = millis2FitTimeSpan(it.moneytime.toLong() * 60 * 1000, 3)
                tips.text = "缴费后请在${it.freeminutes}分钟内离场，否则会产生新的费用"
            }
        }
    }

    override fun initViewIntent() {
        binding.apply {
            // In this dialog, "确认清除" only finishes the host activity and sends no request from
            // here, while "按错了" does nothing.
            clean.setOnClickListener {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm("清除车辆计费信息", "如您的车辆已不在停车场停放，点击确认即可清除车辆的计费信息。清除后，您将无法通过平台进行本次停车缴费。如您的车辆实际在场，您仍需在停车场出口进行缴费。谢谢您的理解!", "按错了", "确认清除", { requireActivity().finish() }, { }, false, R.layout.popup_confirm)
                    .show()
            }
            // Tapping the plate number also just closes the host activity.
            licensePlate.setOnClickListener {
                requireActivity().finish()
            }
            // Opens a popup for the order's carinimgid, and only if an order is loaded.
            preview.setOnClickListener {
                viewModel.orderItems.value?.result?.let {
                    XPopup.Builder(requireContext())
                        .asCustom(ImagePreviewPopup(requireContext(), it.carinimgid))
                        .show()
                }
            }
            confirm.setOnClickListener {
                viewModel.orderItems.value?.result?.let {
                    // ordermoney and totalmoney both carry the order's totalmoney, so no deduction
                    // or coupon is applied in this request.
                    viewModel.payOrder(
                        mapOf(
                            Pair("IsCanOverLimit", false),
                            Pair("carno", it.vehicleno),
                            Pair("entertime", it.entertime),
                            Pair("exittime", it.exittime),
                            Pair("merchantUrl", "http://wx.payment.example"),
                            Pair("openid", ""),
                            Pair("orderdesc", ""),
                            Pair("ordermoney", it.totalmoney),
                            Pair("parkcode", it.parkcode),
                            Pair("paymenttype", "1"),
                            Pair("payscene", "wxofficialaccount"),
                            Pair("totalmoney", it.totalmoney)
                        )
                    )
                }
            }
        }
    }

    override fun initData() {
        viewModel.orderItems.value?.result?.let {
            // The amount is passed as a string built from totalmoney.
            viewModel.getDeduction(
                it.vehicleno,
                it.parkcode,
                "${it.totalmoney}"
            )
            viewModel.getCoupon(it.vehicleno, it.parkcode)
        }
    }

    override fun initObservable() {
        // Both collectors run as concurrent child coroutines of the fragment's lifecycleScope and
        // are cancelled together with it.
        lifecycleScope.launch {
            launch {
                viewModel.payOrder.collect {
                    // Each value the view model emits on payOrder is passed on to start a WeChat
                    // payment.
                    WxHelper.getInstance().goToPayment(it)
                }
            }
            launch {
                WxHelper.getInstance().wxApiEvent.collect {
                    // Only pay events are handled. An errCode of 0 closes the
                    // activity, and any other code shows a retry toast.
                    if (it.first == ConstantsAPI.COMMAND_PAY_BY_WX) {
                        // The full response is logged as JSON before its errCode is checked.
                        Logger.d(Gson().toJson(it.second))
                        if (it.second.errCode == 0) {
                            requireActivity().finish()
                        } else {
                            ToastUtils.showLong("支付失败，请重试")
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats a duration in milliseconds as days/hours/minutes/seconds/milliseconds,
     * keeping at most [precision] units (capped at 5). Returns null if [precision] <= 0.
     */
    fun millis2FitTimeSpan(millis: Long, precision: Int): String? {
        // Returns null when no unit is requested, so callers must accept a null result.
        if (precision <= 0) {
            return null
        }
        val count = Math.min(precision, 5)
        val units = arrayOf("天", "小时", "分钟", "秒", "毫秒")
        // Zero is reported in the smallest kept unit, e.g. precision 3 gives "0分钟".
        if (millis == 0L) {
            return "0" + units[count - 1]
        }
        val builder = StringBuilder()
        var remaining = millis
        // A negative duration gets a leading "-" and is then formatted as its absolute value.
        if (remaining < 0L) {
            builder.append("-")
            remaining = -remaining
        }
        // These are the millisecond lengths of each entry in units, in the same order.
        val unitLengths = intArrayOf(86400000, 3600000, 60000, 1000, 1)
        for (i in 0 until count) {
            val unitLength = unitLengths[i]
            // Units whose amount is zero are skipped, and anything below the last kept unit is
            // dropped rather than rounded. For example, 3,661,000 ms at precision 3 gives
            // "1小时1分钟".
            if (remaining >= unitLength) {
                val amount = remaining / unitLength
                remaining -= unitLength * amount
                builder.append(amount).append(units[i])
            }
        }
        return builder.toString()
    }

}
