/*
 * Shows a list of parking lots or charging stations near the device, chosen by tab and filtered by
 * a self-operated or all toggle. The device location flows from LocationUtil into the view model,
 * then requestData picks a fetch by the selected tab position, and the view model's list flows
 * fill an adapter. Both adapters share one RecyclerView and one empty view, and each list
 * collector swaps its own adapter in when it emits. Taps on rows open a detail route, and taps on
 * navigation open a NavPopup.
 */
package com.pelvivio.smartparking.page.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LatLng
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.FragmentParkingBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.widget.NavPopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = RouterPath.Parking.PAGE_PARKING)
@AndroidEntryPoint(BaseFragment::class)
class ParkingFragment : Hilt_ParkingFragment() {

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var parkingAdapter: ParkingAdapter

    @Inject
    lateinit var chargeAdapter: ChargeAdapter

    private val viewModel: ParkingViewModel by viewModels()

    private val binding: FragmentParkingBinding by viewBindings(R.layout.fragment_parking)

    /**
     * The first value is set as each tab's tag, but requestData switches on selectedTabPosition,
     * so the order of this list decides which fetch each tab runs.
     */
    private val tabItems: ArrayList<Pair<Int, String>> = arrayListOf(Pair(0, "路外"), Pair(1, "路内"), Pair(2, "充电站"))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            toolBar.apply {
                back.isVisible = false
                title.text = "车场列表"
                rightTxt.text = "全部"
                // The icon sits at 180 degrees while the filter panel is hidden and at 0 while it
                // is shown, and each filter choice resets it to 180.
                rightIcon.rotation = 180f
                rightIcon.setImageResource(R.mipmap.parking_sift)
                right.setOnClickListener {
                    siftLayout.isVisible = !siftLayout.isVisible
                    rightIcon.rotation = if (siftLayout.isVisible) 0f else 180f
                }
                right.isVisible = true
            }

            // A refetch happens only when a location fix is already cached, but the spinner is
            // cleared after one second either way, so it can stop before a slow request returns.
            refresh.setOnRefreshListener {
                lifecycleScope.launch {
                    locationUtil.current.value?.let {
                        viewModel.updateLatLng(LatLng(it.latitude, it.longitude))
                        requestData()
                    }
                    delay(1000)
                    refresh.isRefreshing = false
                }
            }

            tab.also { tab ->
                tabItems.forEach {
                    tab.addTab(tab.newTab().setTag(it.first).setText(it.second))
                }
                // Only a change of tab triggers a fetch, so reselecting the current tab does
                // nothing.
                tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        requestData()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            // The filter starts at "all", which matches the label set on the toolbar above.
            viewModel.isSelf(false)
            self.setOnClickListener {
                toolBar.rightTxt.text = "自营"
                toolBar.rightIcon.rotation = 180f
                siftLayout.isVisible = false
                viewModel.isSelf(true)

                requestData()
            }

            all.setOnClickListener {
                toolBar.rightTxt.text = "全部"
                toolBar.rightIcon.rotation = 180f
                siftLayout.isVisible = false
                viewModel.isSelf(false)

                requestData()
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                // The guard stops a second decoration from being added when initRecyclerView runs
                // again on each list emission. The decoration overrides nothing, so it adds no
                // offsets.
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {})
                }
                adapter = parkingAdapter
            }
        }
    }

    override fun initViewIntent() {
        with(binding) {

            /**
             * 路外停车列表
             */
            parkingAdapter.apply {
                // Parking details are looked up by parkCode, while charging details use the
                // numeric id as a string, which is passed as null when the id is null.
                setItemOnClickListener { _, _, park -> openDetail("parking", park.parkCode) }
                setNavOnClickListener {
                    // Items without both coordinates ignore the navigation tap. The start point is
                    // null when no location fix exists yet, and it is passed to the popup that
                    // way.
                    if (it.latitude == null || it.longitude == null) return@setNavOnClickListener
                    val mStartPoint =
                        locationUtil.current.value?.let { location -> LatLng(location.latitude, location.longitude) }
                    val latitude = it.latitude!!
                    val longitude = it.longitude!!
                    val mEndPoint = LatLng(latitude, longitude)
                    nav(NavPopup(requireContext(), mStartPoint, null, mEndPoint, it.parkName))
                }
            }

            /**
             * 充电桩列表
             */
            chargeAdapter.apply {
                setItemOnClickListener { _, _, charge -> openDetail("charge", charge.id?.toString()) }
                setNavOnClickListener {
                    if (it.latitude == null || it.longitude == null) return@setNavOnClickListener
                    val mStartPoint =
                        locationUtil.current.value?.let { location -> LatLng(location.latitude, location.longitude) }
                    val latitude = it.latitude!!.toDouble()
                    val longitude = it.longitude!!.toDouble()
                    val mEndPoint = LatLng(latitude, longitude)
                    nav(NavPopup(requireContext(), mStartPoint, null, mEndPoint, it.parkName))
                }
            }
        }
    }

    override fun initData() {
        // With a cached fix, the list is fetched at once. Otherwise location is started, and the
        // fix arrives through the current collector in initObservable, which then fetches.
        locationUtil.current.value?.let {
            viewModel.updateLatLng(LatLng(it.latitude, it.longitude))
            requestData()
        } ?: kotlin.run {
            locationUtil.startLocation()
        }
    }

    override fun initObservable() {

        lifecycleScope.launch {
            // The home screen names the list to show when it switches to this page.
            FlowEventBus.with<Int>("current_tab").collect(this@ParkingFragment) {
                // getTabAt returns null for an index outside the tabs, so unknown indexes are
                // ignored. Selecting a different tab fires onTabSelected, which fetches.
                binding.tab.getTabAt(it)?.select()
            }
            // Once the location permissions are granted, the list starts from the device's position.
            FlowEventBus.with<Boolean>("LOCATION").collect(this@ParkingFragment) {
                locationUtil.startLocation()
            }

            launch {
                locationUtil.current.collect {
                    // Location is stopped on every emission, so each startLocation yields a single
                    // fix. When the value is null, the fetch still runs without updated
                    // coordinates.
                    locationUtil.stopLocation()
                    it?.let { location ->
                        viewModel.updateLatLng(LatLng(location.latitude, location.longitude))
                    }
                    requestData()
                }
            }

            launch {
                viewModel.parkingList.collect {
                    // Each emission swaps the shared RecyclerView to this adapter, so whichever
                    // list emits last is the one shown, and the empty view follows that list.
                    initRecyclerView(parkingAdapter)
                    parkingAdapter.setData(it)
                    parkingAdapter.notifyDataSetChanged()
                    binding.empty.isVisible = it.isEmpty()
                }
            }

            launch {
                viewModel.chargeList.collect {
                    initRecyclerView(chargeAdapter)
                    chargeAdapter.setData(it)
                    chargeAdapter.notifyDataSetChanged()
                    binding.empty.isVisible = it.isEmpty()
                }
            }

            launch {
                viewModel.loading.collect {
                    // The shared loading dialog mirrors the view model's loading state in both
                    // directions.
                    if (it) loading.show() else loading.smartDismiss()
                }
            }

            launch {
                viewModel.error.collect {
                    // An error only stops the pull-to-refresh spinner. The cleared list and the
                    // empty view are left as they are.
                    binding.refresh.isRefreshing = false
                }
            }
        }

    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView(adapter: BaseRecyclerViewAdapter<*>?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
            this.adapter = adapter
        }
    }

    /**
     * 拉取数据
     */
    private fun requestData() {
        // Both adapters are emptied first, so rows from the previous tab or filter do not stay on
        // screen while the new request is pending.
        parkingAdapter.setData(emptyList())
        parkingAdapter.notifyDataSetChanged()
        chargeAdapter.setData(emptyList())
        chargeAdapter.notifyDataSetChanged()

        when (binding.tab.selectedTabPosition) {
            0 -> {
                binding.empty.isVisible = false
                getRangeParking()
            }
            1 -> {
                // The second tab makes no request. It shows the loading dialog for one second and
                // then the empty view.
                lifecycleScope.launch {
                    loading.show()
                    delay(1000)
                    loading.smartDismiss()
                    binding.empty.isVisible = true
                }
            }
            2 -> {
                binding.empty.isVisible = false
                getRangeCharge()
            }
        }
    }

    /**
     * 获取车场
     */
    private fun getRangeParking() {
        viewModel.getRangeParking()
    }

    /**
     * 获取充电站
     */
    private fun getRangeCharge() {
        viewModel.getRangeCharge()
    }

    /**
     * 车场/充电站详情
     */
    private fun openDetail(type: String, id: String?) {
        // The type string ("parking" or "charge") together with the id is what the detail page
        // receives as route extras.
        ARouter.getInstance().build(RouterPath.Parking.PAGE_PARKING_DETAIL)
            .withString("type", type).withString("id", id).navigation()
    }

    /**
     * 导航弹窗
     */
    private fun nav(popup: NavPopup) {
        XPopup.Builder(requireContext()).run {
        // Each popup is destroyed on dismiss, which is why every navigation tap builds a new
        // NavPopup.
        isDestroyOnDismiss(true)
            .hasNavigationBar(false)
            .asCustom(popup)
            .show()

        }
    }

    /**
     * Dismissing any popup also clears the refresh spinner, in case a refresh is still showing it.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        binding.refresh.isRefreshing = false
    }

}
