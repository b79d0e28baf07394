/*
 * Lists the parking lots available for a monthly application and lets the user filter them, open
 * an application or start navigation. Toolbar, pull-to-refresh and search are wired in initView,
 * and refresh and each search edit call initData, which asks the view model for results matching
 * the current query. The collector in initObservable receives each result list, stops the refresh
 * spinner, and shows either an empty state or the rows. Adapter callbacks either open the apply
 * page for a tapped item or build a navigation popup from the current location to the lot.
 */
package com.pelvivio.smartparking.page.monthly

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LatLng
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityMonthlyMayApplyBinding
import com.pelvivio.smartparking.page.state.GlobeEmpty
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.loadingstateview.LoadingStateView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@Route(path = RouterPath.Portal.PAGE_MONTHLY_MAY_APPLY)
@AndroidEntryPoint(BaseActivity::class)
class MonthlyMayApplyActivity : Hilt_MonthlyMayApplyActivity() {

    private val viewModel: MonthlyViewModel by viewModels()
    private val binding: ActivityMonthlyMayApplyBinding by viewBindings(R.layout.activity_monthly_may_apply)
    /**
     * Lazy, so the state view wrapping the recycler view is only created on its first use in the
     * collector, after the binding exists.
     */
    private val state: LoadingStateView by lazy {
        LoadingStateView(binding.recyclerView)
    }
    /**
     * Shared by search and refresh, so a pull-to-refresh reloads with the filter currently typed.
     */
    private var query = ""

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var monthlyMayApplyAdapter: MonthlyMayApplyAdapter

    override fun initView() {
        //back监听
        binding.toolBar.back.setOnClickListener { finish() }

        //设置标题
        binding.toolBar.title.text = "月租申请"

        // The spinner is turned off only when the next list arrives in initObservable or when a
        // popup is dismissed.
        binding.refresh.setOnRefreshListener {
            initData()
        }

        //设置recyclerview
        binding.recyclerView.layoutManager = LinearLayoutManager(this@MonthlyMayApplyActivity)
        binding.recyclerView.adapter = monthlyMayApplyAdapter

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The predicate trims every leading and trailing character with a code at or below
                // a space, e.g. " A1 \n" becomes "A1"; every keystroke sends a new request.
                query = s.toString().trim { it <= ' ' }
                initData()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun initViewIntent() {
        // The tapped item is passed as a Parcelable under the key "data" to the apply route.
        monthlyMayApplyAdapter.setItemOnClickListener { _, _, item ->
            ARouter.getInstance().build("/Portal/monthlyApply")
                .withParcelable("data", item).navigation()
        }
        monthlyMayApplyAdapter.setNavOnClickListener {
            val location = locationUtil.current.value
            // Before any location is known, start stays null and the popup gets only the
            // destination.
            val start = if (location != null) {
                LatLng(location.latitude, location.longitude)
            } else null
            val end = LatLng(it.lat, it.lon)
            val popup = com.pelvivio.smartparking.widget.NavPopup(this,start, null, end, it.parkinglotName)
            nav(popup)
        }
    }

    override fun initData() {
        viewModel.getMonthlyMayApply(query)
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                viewModel.monthlyMayApply.collect {
                    binding.refresh.isRefreshing = false
                    // An empty result replaces stale rows with the GlobeEmpty view; otherwise the
                    // whole list is swapped in and fully redrawn.
                    if (it.isEmpty()) {
                        state.showView(GlobeEmpty::class.java)
                    } else {
                        state.showContentView()
                        monthlyMayApplyAdapter.setData(it)
                        monthlyMayApplyAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Dismissing a popup also clears any refresh spinner still showing.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        binding.refresh.isRefreshing = false
    }
    /**
     * The popup is destroyed on dismiss, so each navigation tap builds a fresh NavPopup.
     */
    private fun nav(popup : com.pelvivio.smartparking.widget.NavPopup){
        //创建Builder
        XPopup.Builder(this@MonthlyMayApplyActivity)
            .isDestroyOnDismiss(true)
            .hasNavigationBar(false)
            .asCustom(popup) //加载布局，设置builder

            .show()
    }


}
