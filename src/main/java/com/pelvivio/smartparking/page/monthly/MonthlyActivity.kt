/*
 * Shows monthly parking rent records in a pull-to-refresh list, with links to the vehicle, applied
 * and may-apply pages. Data is requested through the view model's getVehicle call and arrives on
 * its monthlyPurchaseRecord flow, which switches the list between an empty view and the adapter's
 * rows. A WeChat payment event reloads the same data, and a row's renew button opens the renew
 * page with that record.
 */
package com.pelvivio.smartparking.page.monthly

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityMonthlyBinding
import com.pelvivio.smartparking.page.state.GlobeEmpty
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.wxapi.WxHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.loadingstateview.LoadingStateView
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.constants.ConstantsAPI
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@Route(path = RouterPath.Portal.PAGE_MONTHLY, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class MonthlyActivity : Hilt_MonthlyActivity() {

    /**
     * Injected by Hilt and shared between the list set up in initView and the collector that
     * replaces its data.
     */
    @Inject
    lateinit var monthlyAdapter: MonthlyAdapter

    private val viewModel: MonthlyViewModel by viewModels()

    private val binding: ActivityMonthlyBinding by viewBindings(R.layout.activity_monthly)

    /**
     * Wraps the recycler view, so the empty view and the content view swap in its place.
     */
    private val state by lazy { LoadingStateView(binding.recyclerView) }

    override fun initView() {
        binding.toolBar.back.setOnClickListener { finish() }
        binding.toolBar.title.text = "月租管理"
        binding.refresh.setOnRefreshListener {
            initData()
        }
        // Starts on the empty view until the first non-empty list arrives.
        state.showView(GlobeEmpty::class.java)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MonthlyActivity)
            adapter = monthlyAdapter
        }
    }

    override fun initViewIntent() {
        // Sends the tapped Monthly record as the Parcelable extra "data", with this page's route
        // as "from".
        monthlyAdapter.itemOnClickListener = { _, _, item ->
            ARouter.getInstance().build("/Portal/monthlyRenew")
                .withString("from", "/Portal/monthly").withParcelable("data",item).navigation()
        }
        binding.vehicle.setOnClickListener {
            ARouter.getInstance().build("/Mine/vehicle").navigation()
        }
        binding.applied.setOnClickListener{
            ARouter.getInstance().build("/Portal/monthlyApplied").navigation()
        }
        binding.mayApply.setOnClickListener{
            ARouter.getInstance().build("/Portal/monthlyMayApply").navigation()
        }
    }

    override fun initData() {
        // Results come back through monthlyPurchaseRecord, not as a return value.
        viewModel.getVehicle("/Portal/monthly")
    }

    override fun initObservable() {
        lifecycleScope.launch {
            // Each inner launch is its own child coroutine, so the two endless collect calls run
            // side by side instead of the second waiting on the first.
            launch {
                viewModel.monthlyPurchaseRecord.collect{
                    if (it.isEmpty())
                        state.showView(GlobeEmpty::class.java)
                    else {
                        state.showContentView()
                        monthlyAdapter.apply {
                            // Replaces the whole list, then redraws every row.
                            data = it
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            launch {
                // Reload after a successful WeChat pay response
                WxHelper.getInstance().wxApiEvent.collect{
                    // first is the command type and second the response; errCode 0 is the WeChat
                    // SDK success code, so failed or cancelled payments cause no reload.
                    if (it.first == ConstantsAPI.COMMAND_PAY_BY_WX && it.second.errCode == 0) {
                        initData()
                    }
                }
            }
        }
    }

    override fun onDismiss(popupView: BasePopupView?) {
        // The pull-to-refresh spinner is turned off here, when a popup view is dismissed, not when
        // the record flow emits.
        binding.refresh.isRefreshing = false
    }
}
