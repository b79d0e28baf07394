/*
 * Screen for renewing a monthly parking pass: it shows the Monthly passed in, works out a price
 * and an end date from the chosen number of periods and a start date, and pays through WeChat.
 * Picking a start date or changing the count calls onDatePicked, which rewrites both date fields,
 * while calculatePrice rewrites the amount fields. Paying takes two steps: purchaseMonthlyCache is
 * sent first, and only a true result from its flow triggers purchaseMonthly, whose result goes to
 * WxHelper for payment. A successful pay event from WxHelper closes the screen. The route string
 * in from decides whether the end date counts from the pass's stored endDate or from a start date
 * the user picks.
 */
package com.pelvivio.smartparking.page.monthly

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityMonthlyRenewBinding
import com.pelvivio.smartparking.pojo.vo.Monthly
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.wxapi.WxHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

@Route(path = RouterPath.Portal.PAGE_MONTHLY_RENEW, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class MonthlyRenewActivity : Hilt_MonthlyRenewActivity(), OnDatePickedListener {
    /**
     * Holds the pass being renewed; when it is null, onDatePicked does nothing and calculatePrice
     * shows 0.00.
     */
    @JvmField
    var data: Monthly? = null

    /**
     * Route of the calling screen; only "/Portal/monthly" and "/Portal/monthlyApplied" change
     * behaviour here, and any other value leaves the start field's enabled state as the layout
     * sets it.
     */
    @JvmField
    var from: String = ""

    private val viewModel: MonthlyViewModel by viewModels()

    private val binding: ActivityMonthlyRenewBinding by viewBindings<ActivityMonthlyRenewBinding>(R.layout.activity_monthly_renew)

    /**
     * Number of periods to renew, updated by layoutNums; it feeds the price, the end date and both
     * request maps.
     */
    private var selectedNum: Int = 1

    override fun initView() {
        binding.apply {
            toolBar.back.setOnClickListener {
                finish()
            }
            toolBar.title.text = "月租续费"

            tvParkName.text = data?.parkinglotName
            tvCarPlate.text = data?.carLicense

            when (from) {
                "/Portal/monthly" -> {
                    // For this route the start field is locked and shows only the date part of the
                    // pass's endDate, reformatted from the full timestamp pattern to yyyy-MM-dd.
                    tvRenewalBegin.isEnabled = false
                    data?.let {
                        binding.tvRenewalBegin.text = TimeUtils.date2String(
                            TimeUtils.string2Date(
                                it.endDate,
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                            ),
                            SimpleDateFormat("yyyy-MM-dd")
                        )
                        try {
                            // Reparses the shown date so that onDatePicked fills in the end date;
                            // any parse failure leaves the end date unset.
                            val (year, month, day) = binding.tvRenewalBegin.text.split("-")
                            onDatePicked(year.toInt(), month.toInt(), day.toInt())
                        } catch (e: Exception) {

                        }
                    }
                }

                "/Portal/monthlyApplied" -> {
                    tvRenewalBegin.isEnabled = true
                }
            }

            // Runs for every route so the amount shows at once, as 0.00 when data is null or has
            // no positive price.
            calculatePrice()
        }
    }

    override fun initViewIntent() {
        binding.apply {
            // A count change reprices and, when a start date is shown, recomputes the end date
            // from it; while the start field still holds its placeholder text the split fails and
            // the end date is left as it is.
            layoutNums.onChangeCallback = {
                selectedNum = it
                calculatePrice()
                try {
                    val (year, month, day) = binding.tvRenewalBegin.text.split("-")
                    onDatePicked(year.toInt(), month.toInt(), day.toInt())
                } catch (e: Exception) {

                }
            }
            tvRenewalBegin.setOnClickListener {
                showCalendarPicker()
            }

            btnPay.setOnClickListener {
                // Blocks payment until a start date is shown; the end date and amount are read
                // back from the text views, so they must already be filled.
                if (tvRenewalBegin.text == "请选择" || tvRenewalBegin.text.isNullOrBlank()) {
                    ToastUtils.showLong("请选择起始时间")
                } else {
                    // isExt 2 and occupyNum 1 are fixed values sent with every renewal; amount is
                    // the formatted price text, not a number.
                    val map = mapOf(
                        "parkCode" to Constant.PARK_CODE,
                        "monthlyAmount" to data?.priceMonthly,
                        "monthlyNumber" to selectedNum,
                        "startDate" to tvRenewalBegin.text,
                        "endDate" to tvRenewalEnd.text,
                        "isExt" to 2,
                        "amount" to tvPrice.text,
                        "applyId" to data?.applyId,
                        "parkinglotId" to data?.parkinglotId,
                        "occupyNum" to 1,
                        "parkinglotName" to data?.parkinglotName,
                        "monthlyId" to data?.monthlyId,
                        "ruleId" to data?.ruleId,
                        "priceId" to data?.priceId,
                        "carLicense" to data?.carLicense,
                        "priceMonthly" to data?.priceMonthly,
                        "carNo" to data?.carLicense,
                    )

                    viewModel.purchaseMonthlyCache(map)
                }
            }
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                viewModel.purchaseMonthlyCache.collect {
                    // Only a true result goes on to the payment request; a false one does nothing.
                    if (it) {
                        val map = mapOf(
                            "carNo" to data?.carLicense,
                            "openid" to "",
                            "orderDesc" to "月租续费",
                            "ordermoney" to binding.tvPrice.text,
                            "parkcode" to data?.parkCode,
                            "paymenttype" to 1,
                            "renewalmonths" to selectedNum,
                            "ruleId" to data?.ruleId,
                            "saleid" to "",
                            "tilldate" to binding.tvRenewalEnd.text,
                            "totalmoney" to binding.tvPrice.text
                        )
                        // The result of this request is collected in the next coroutine and handed
                        // to WxHelper.
                        viewModel.purchaseMonthly(map)
                    }
                }
            }
            launch {
                viewModel.purchaseMonthly.collect {
                    WxHelper.getInstance().goToPayment(it)
                }
            }
            launch {
                WxHelper.getInstance().wxApiEvent.collect {
                    when (it.first) {
                        // Only pay events are handled. errCode 0 closes the screen,
                        // and any other code shows a retry toast and keeps it open.
                        ConstantsAPI.COMMAND_PAY_BY_WX -> {
                            Logger.d(Gson().toJson(it.second))
                            if (it.second.errCode == 0) finish()
                            else {
                                ToastUtils.showLong("支付失败，请重试")
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun showCalendarPicker() {
        val picker = DatePicker(this)
        picker.wheelLayout.apply {
            // year, month and day wheels
            setDateMode(0)
            setDateFormatter(UnitDateFormatter())
            // Start dates before today cannot be picked, and there is no upper bound.
            setRange(DateEntity.today(), null)
        }
        picker.setOnDatePickedListener(this)
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }

    /**
     * Called by the picker and also directly from initView and the count callback, always with a
     * 1-based month, which is why calendar.set below uses month - 1.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        data?.let {
            binding.tvRenewalBegin.text = "$year-${"%02d".format(month)}-${"%02d".format(day)}"
            // Period length in days: 365 when a positive yearly price exists, otherwise 30.
            val period =
                if (it.priceYear != null && it.priceYear!! > 0) YEAR else {
                    when {
                        it.priceMonthly != null && it.priceMonthly!! > 0 -> MONTH
                        else -> MONTH
                    }
                }
            // Only the "/Portal/monthly" route starts counting from the stored endDate. Other
            // routes count from the picked start date.
            val calendar = Calendar.getInstance()
            if(from == "/Portal/monthly")calendar.time = TimeUtils.string2Date(
                it.endDate,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            ) else calendar.set(year, month - 1, day)
            // Adds whole days rather than calendar months, so 3 monthly periods add 90 days
            // whatever the month lengths, and Calendar rolls the month and year over as needed.
            calendar.add(Calendar.DATE, selectedNum * period)
            val endDate = DateEntity.target(calendar)
            binding.tvRenewalEnd.text =
                "${endDate.year}-${"%02d".format(endDate.month)}-${"%02d".format(endDate.day)}"
        }
    }

    //续费多少个月,多少钱
    private fun calculatePrice(): String {
        // A positive yearly price wins, else a positive monthly price is used, and with neither
        // the price stays 0.0; for example, priceMonthly 150 and 3 periods give 450.00 in tvPrice,
        // and the same figure with the unit suffix in tvAmountDue.
        var price: Double = 0.0
        data?.let {
            val priceYear = it.priceYear
            val priceMonthly = it.priceMonthly
            when {
                priceYear != null && priceYear > 0 -> {
                    price = priceYear * selectedNum
                }

                priceMonthly != null && priceMonthly > 0 -> {
                    price = priceMonthly * selectedNum
                }
            }
        }
        val priceFormat = "%.2f".format(price)
        binding.tvAmountDue.text = priceFormat + "元"
        binding.tvPrice.text = priceFormat

        return priceFormat
    }

    companion object {
        /**
         * Day counts for one period, used by onDatePicked when it works out the end date.
         */
        const val MONTH = 30
        const val YEAR = 365
    }
}
