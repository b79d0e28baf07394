package com.pelvivio.smartparking.page.portal

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.FragmentPortalBinding
import com.pelvivio.smartparking.page.state.PortalVehicleUnbound
import com.pelvivio.smartparking.page.state.PortalVehicleUnlisted
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.widget.DrawerPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.loadingstateview.LoadingStateView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PortalFragment : BaseFragment() {

    private val viewModel: PortalViewModel by viewModels()
    private val binding: FragmentPortalBinding by viewBindings(R.layout.fragment_portal)

    @Inject
    lateinit var kingKongAdapter: KingKongAdapter

    @Inject
    lateinit var vehicleAdapter: VehicleAdapter

    @Inject
    lateinit var locationUtil: LocationUtil

    private var parkingTotal: String = "0"
    private var chargeTotal: String = "0"

    /**
     * This takes exactly two %s arguments, used in order. The first is the parking-lot count and
     * the second the charge-station count. The font tags colour the numbers differently from the
     * surrounding text.
     */
    private val total =
        "<font color=#2e3139>已接入</font><font color=#2164ff> %s </font><font color=#2e3139>个车场，</font><font color=#2164ff> %s </font><font color=#2e3139>个充电站</font>"

    /**
     * This is created on the first avatar tap or the first user_info event. The stored user is
     * read once here, and later changes arrive through the user_info event.
     */
    private val drawerPopup by lazy {
        DrawerPopup(requireContext()).apply {

            val userJson = MMKV.defaultMMKV().getString("user_info", "")

            if (!userJson.isNullOrBlank()) {
                val user = Gson().fromJson(userJson, User::class.java)
                userInfo(user)
            }
        }
    }

    /**
     * This wraps the vehicle banner with two extra state views. "Unlisted" routes to login, and
     * "Unbound" routes to vehicle binding.
     */
    private val vehicleState by lazy {
        LoadingStateView(binding.vehicle).apply {
            register(
                PortalVehicleUnlisted {
                    ARouter.getInstance()
                        .build(PAGE_LOGIN)
                        .navigation()
                },
                PortalVehicleUnbound {
                    ARouter.getInstance()
                        .build(PAGE_BINDING_VEHICLE)
                        .navigation()
                }
            )
        }
    }

    /**
     * The pivot sits at the view's centre. One full turn per second repeats indefinitely, and the
     * linear interpolator keeps the speed even across turns.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // The spinner is cleared once initData() returns inside the coroutine.
            refresh.setOnRefreshListener {
                lifecycleScope.launch {
                    initData()
                    binding.refresh.isRefreshing = false
                }
            }


            val userJson = MMKV.defaultMMKV().getString("user_info", "")

            if (!userJson.isNullOrBlank()) {
                val user = Gson().fromJson(userJson, User::class.java)
                avatar.load(user.img) {
                    error(R.mipmap.mine_avatar)
                }
            } else {
                avatar.load(R.mipmap.mine_avatar)
            }




            val spanCount = 4
            kingKong.layoutManager = GridLayoutManager(requireContext(), spanCount)
            // The guard keeps a second initView on the same RecyclerView from stacking another
            // spacing decoration.
            if (kingKong.itemDecorationCount == 0) {
                kingKong.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // every row after the first gets a top gap
                        if (parent.getChildAdapterPosition(view) >= spanCount) {
                            // This applies a 10dp gap converted to pixels, for example 30px at
                            // density 3. Positions 0 to 3 form the first row of the 4-column grid
                            // and get no gap.
                            outRect.top = (10 * view.resources.displayMetrics.density).toInt()
                        }
                    }
                })
            }
            kingKong.adapter = kingKongAdapter

            banner.run {
                // The banner auto-advances every 5000 ms and is tied to the view lifecycle. It
                // starts with an empty list until FLOW_OBSERVE_TASK6 supplies images.
                this.isAutoLoop(true)
                    .setLoopTime(5 * 1000.toLong())
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(RectangleIndicator(requireContext()))
                    .setAdapter(object : BannerImageAdapter<String>(emptyList()) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: String,
                            position: Int,
                            size: Int
                        ) {
                            holder.imageView.load(data)
                        }
                    })
            }

            // The vehicle cards don't auto-advance. The false argument keeps the list from
            // wrapping around.
            vehicle.run {
                this.isAutoLoop(false)
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(RectangleIndicator(requireContext()))
                    .setAdapter(this@PortalFragment.vehicleAdapter, false)
            }

            // The initial state comes from the stored is_login flag. Later changes come from
            // FLOW_OBSERVE_TASK2.
            if (MMKV.defaultMMKV().getBoolean("is_login", false)) {
                vehicleState.showContentView()
            } else {
                vehicleState.showView(PortalVehicleUnlisted::class.java)
            }

        }
    }

    override fun initViewIntent() {

        binding.run {
            avatar.setOnClickListener {
                // isDestroyOnDismiss(false) keeps the lazily built drawerPopup reusable across
                // repeated opens.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(false)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(true)
                    .hasStatusBarShadow(false)
                    .asCustom(drawerPopup)
                    .show()
            }
        }

        kingKongAdapter.setItemOnClickListener { _, _, bo ->
            bo?.run {

                // Items with a blank route do nothing when tapped.
                if (bo.route.isBlank()) {
                    return@setItemOnClickListener
                }

                // This route is handled by openScaffold inside a coroutine instead of through
                // ARouter.
                if (route == "/Scaffold/scaffold") {
                    lifecycleScope.launch {
                        openScaffold(bo)
                    }
                    return@setItemOnClickListener
                }

                ARouter.getInstance()
                    .build(route)
                    .apply {
                        // Each pair is passed as a string extra (key, value). A null routeParams
                        // adds nothing.
                        bo.routeParams?.forEach {
                            withString(it.first, it.second)
                        }
                    }
                    .navigation()
            }
        }

        binding.banner.setOnBannerListener(object : OnBannerListener<Any?> {
            override fun OnBannerClick(data: Any?, position: Int) {
            }
        })

        vehicleAdapter.setPaymentOnClickListener { _, _, item ->
            item?.run {
                openSettlement(
                    id,
                    parkingLotId,
                    parkingLotName,
                    licenseNumber
                )
            }
        }

        vehicleAdapter.setItemOnClickListener { _, _, _ -> }

        binding.parkingLayout.setOnClickListener {
            lifecycleScope.launch {
                parkingLayoutClick()
            }
        }

        binding.chargeLayout.setOnClickListener {
            lifecycleScope.launch {
                chargeLayoutClick()
            }
        }
    }


    /**
     * These calls only start the requests. Their results reach the screen through the
     * ParkingEventBus observers in initObservable.
     */
    override fun initData() {

        viewModel.getBanner()

        viewModel.getVehicle()

        viewModel.getRangeChargeTotal()//泊车充电

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initObservable() {

        lifecycleScope.launch {

            launch {
                FlowEventBus.with<Boolean>("user_info").collect(this@PortalFragment) {
                    // A false event is ignored. If the stored JSON is blank, the drawer and avatar
                    // keep their current values.
                    if (it) {

                        val userJson = MMKV.defaultMMKV().getString("user_info", "")

                        if (!userJson.isNullOrBlank()) {
                            val user = Gson().fromJson(userJson, User::class.java)
                            drawerPopup.userInfo(user)
                            binding.avatar.load(user.img) {
                                error(R.mipmap.mine_avatar)
                            }
                        }
                    }
                }
            }

            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK).observe(this@PortalFragment) {
                    // Only state 2 with String data updates the address line, stamped with today's
                    // date.
                    if (it.state == 2) {
                        when {
                            it.data is String -> {
                                binding.day.text = simpleDateFormat(SPOT_DATE_PATTERN, Date())
                                binding.address.text = it.data
                            }
                        }
                    }
                }
            }
            launch {

                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK2).observe(
                    this@PortalFragment
                ) {

                    if (it.state == 1) {

                        // The content view is shown only after the diff is applied and the list is
                        // non-empty. An empty list leaves whichever state view is already showing.
                        vehicleAdapter.submitList(it.data as MutableList<VehicleVoRecord>?){
                            if (vehicleAdapter.itemCount != 0) {
                                vehicleState.showContentView()
                            }
                        }

                    } else if (it.state == -1) {
                        //未绑定车辆
                        vehicleState.showView(PortalVehicleUnbound::class.java)
                    } else {
                        //未登录
                        vehicleState.showView(PortalVehicleUnlisted::class.java)
                    }

                }
            }


            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK3).observe(
                    this@PortalFragment
                ) {
                    if (it.state == 1) {
                        // A String sets the section title, and a List sets the count line. Any
                        // state other than 1 hides the whole section.
                        when (val data = it.data) {
                            is String -> {
                                binding.parkingTitle.text = data
                            }

                            is List<*> -> {
                                binding.parkingLayout.visible()
                                // Only the first two list elements are read, so the list must hold
                                // at least two items.
                                binding.parking.text =
                                    HtmlCompat.fromHtml(
                                        String.format(
                                            total,
                                            data[0],
                                            data[1]
                                        ), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                                    )
                            }
                        }
                    } else {
                        binding.parkingLayout.gone()
                    }
                }
            }

            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK4).observe(
                    this@PortalFragment
                ) {
                    if (it.state == 1) {
                        when (val data = it.data) {
                            is String -> {
                                binding.chargeTitle.text = data
                            }

                            is List<*> -> {
                                binding.chargeLayout.visible()
                                binding.charge.text = HtmlCompat.fromHtml(
                                    String.format(
                                        total,
                                        data[0],
                                        data[1]
                                    ), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                                )
                            }
                        }
                    } else {
                        // After the charge section is hidden, the menu grid is redrawn in full.
                        binding.chargeLayout.gone()
                        kingKongAdapter.notifyDataSetChanged()
                    }
                }
            }
            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK5).observe(
                    this@PortalFragment
                ) {
                    if (it.state == 1) {
                        kingKongAdapter.submitList(it.data as MutableList<MenuBO>?)
                    }

                }
            }

            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK6).observe(
                    this@PortalFragment
                ) {
                    if (it.state == 1) {
                        // State 1 replaces the banner images. Any other state clears them and
                        // installs a no-op click listener.
                        binding.banner.setBannerData(it.data as MutableList<Banner>)
                    } else {
                        binding.banner.update(emptyList())
                        binding.banner.setOnBannerListener { _, _ -> }
                    }

                }
            }

            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK8).observe(
                    this@PortalFragment
                ) {
                    it.data?.run {
                        if (it.state != -1 && this.toString().toDouble() != parkingTotal.toDouble()) {
                            parkingTotal = this.toString()
                            // Both counts are rendered together, so a parking update reuses the
                            // last chargeTotal ("0" until one arrives). For example, parkingTotal
                            // "12" and chargeTotal "3" fill the two %s slots in that order.
                            binding.parking.text =
                                HtmlCompat.fromHtml(
                                    String.format(
                                        total,
                                        parkingTotal,
                                        chargeTotal
                                    ), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                                )
                        }
                    }
                }
            }

            launch {
                ParkingEventBus.with<BusEvent.ObserveTask>(FLOW_OBSERVE_TASK9).observe(
                    this@PortalFragment
                ) {
                    it.data?.run {
                        if (it.state != -1 && this.toString().toDouble() != chargeTotal.toDouble()) {
                            chargeTotal = this.toString()
                            binding.charge.text =
                                HtmlCompat.fromHtml(
                                    String.format(
                                        total,
                                        parkingTotal,
                                        chargeTotal
                                    ), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                                )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ZOOM = 14.0F
    }
}
