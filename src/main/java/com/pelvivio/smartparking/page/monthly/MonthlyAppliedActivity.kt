package com.pelvivio.smartparking.page.monthly

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityMonthlyAppliedBinding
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

/**
 * The extras value marks this route for ARouter interceptors that check it, so navigation here
 * passes through the login-tagged interceptor handling.
 */
@Route(path = RouterPath.Portal.PAGE_MONTHLY_APPLIED, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class MonthlyAppliedActivity : Hilt_MonthlyAppliedActivity() {

    @Inject
    lateinit var monthlyAppliedAdapter: MonthlyAppliedAdapter

    private val viewModel: MonthlyViewModel by viewModels()
    private val binding: ActivityMonthlyAppliedBinding by viewBindings(R.layout.activity_monthly_applied)
    /**
     * Lazy so it wraps the RecyclerView only on first use; the empty view then replaces just the
     * list, not the toolbar or refresh container.
     */
    private val state: LoadingStateView by lazy {
        LoadingStateView(binding.recyclerView)
    }

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "申请管理"
        // Pull-to-refresh re-requests the list; the spinner is cleared when records are emitted or
        // when a popup is dismissed.
        binding.refresh.setOnRefreshListener {
            initData()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MonthlyAppliedActivity)
            adapter = monthlyAppliedAdapter
        }
    }

    override fun initViewIntent() {
        // The clicked record is passed as a Parcelable, with this page's route as "from" so the
        // renew page knows where it was opened.
        monthlyAppliedAdapter.setItemOnClickListener { view, position, data ->
            ARouter.getInstance().build("/Portal/monthlyRenew")
                .withString("from", "/Portal/monthlyApplied")
                .withParcelable("data", data)
                .navigation()
        }
    }

    override fun initData() {
        // Results come back through the monthlyApplyRecord flow rather than a return value.
        viewModel.getVehicle("/Portal/monthlyApplied")
    }

    override fun initObservable() {
        // Each collector runs in its own child coroutine because collect suspends, so one would
        // otherwise block the other.
        lifecycleScope.launch {
            launch {
                viewModel.monthlyApplyRecord.collect {
                    // Stops the spinner for both empty and non-empty results.
                    binding.refresh.isRefreshing = false
                    if (it.isEmpty()) {
                        state.showView(GlobeEmpty::class.java)
                    } else {
                        state.showContentView()
                        monthlyAppliedAdapter.setData(it)
                        // A full rebind, because setData replaces the whole list.
                        monthlyAppliedAdapter.notifyDataSetChanged()
                    }
                }
            }
            launch {
                WxHelper.getInstance().wxApiEvent.collect {
                    // WeChat pay event that succeeded: reload the list
                    if (it.first == ConstantsAPI.COMMAND_PAY_BY_WX && it.second.errCode == 0) {
                        // An errCode of 0 is success in the WeChat SDK, so the list reloads to
                        // show the paid record.
                        initData()
                    }
                }
            }
        }
    }

    override fun onDismiss(popupView: BasePopupView?) {
        // Keeps the spinner from staying on when a popup closes without a list emission.
        binding.refresh.isRefreshing = false
    }
}
