/*
 * Runs the parking app's portal screen: a banner, a four-column menu grid, a carousel of vehicle
 * cards, parking and charge totals, and a side drawer with the user's details. initView sets up
 * the widgets and reads the stored user JSON and is_login flag from MMKV. initViewIntent wires the
 * clicks, initData starts the view model requests, and initObservable collects flows from the view
 * model, FlowEventBus and LocationUtil to write results back into the views. Pull-to-refresh runs
 * initData again.
 */
package com.pelvivio.smartparking.page.portal

import android.annotation.SuppressLint
import android.graphics.Rect
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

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
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.router.RouterPath.Login.PAGE_LOGIN
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.util.SPOT_DATE_PATTERN
import com.pelvivio.smartparking.util.simpleDateFormat
import com.pelvivio.smartparking.widget.DrawerPopup
import com.alibaba.android.arouter.facade.annotation.Route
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = RouterPath.Portal.PAGE_PORTAL)
@AndroidEntryPoint(BaseFragment::class)
class PortalFragment : Hilt_PortalFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the flows collected in initObservable outlive
     * view re-creation but not the fragment.
     */
    internal val viewModel: PortalViewModel by viewModels()
    internal val binding: FragmentPortalBinding by viewBindings(R.layout.fragment_portal)

    @Inject
    lateinit var kingKongAdapter: KingKongAdapter

    @Inject
    lateinit var vehicleAdapter: VehicleAdapter

    @Inject
    lateinit var locationUtil: LocationUtil

    /**
     * Totals are held as display text and start at "0". They are internal, so code elsewhere in
     * the module can read and set them.
     */
    internal var parkingTotal: String = "0"
    internal var chargeTotal: String = "0"

    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached. If no user JSON is stored, the popup keeps its own default user info.
     */
    internal val drawerPopup by lazy {
        DrawerPopup(requireContext()).apply {

            val userJson = MMKV.defaultMMKV().getString("user_info", "")

            if (!userJson.isNullOrBlank()) {
                val user = Gson().fromJson(userJson, User::class.java)
                userInfo(user)
            }
        }
    }

    /**
     * Wraps the vehicle banner with two extra views. The unlisted view's click goes to login and
     * the unbound view's click goes to the vehicle binding page. It is created on its first use in
     * initView.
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
                        .build(RouterPath.Mine.PAGE_VEHICLE_BIND)
                        .navigation()
                }
            )
        }
    }

    /**
     * One full turn around the view's centre every 1000 ms, repeating forever at constant speed.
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

    /**
     * Returns the view held by the binding delegate instead of inflating here, so the inflater and
     * container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // initData only starts requests, so the spinner is cleared as soon as the calls
            // return, before any new data has arrived.
            refresh.setOnRefreshListener {
                lifecycleScope.launch {
                    initData()
                    binding.refresh.isRefreshing = false
                }
            }


            // Uses the stored user's image with the default avatar as the error fallback. Without
            // stored JSON it shows the default directly.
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
            // Adds the gap decoration only when none is present, so running initView again on the
            // same RecyclerView does not stack gaps.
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
                            // The 10 dp gap in pixels. At density 3.0 it is 30 px, applied from
                            // adapter position 4 on, which is the second row.
                            outRect.top = (10 * view.resources.displayMetrics.density).toInt()
                        }
                    }
                })
            }
            kingKong.adapter = kingKongAdapter

            banner.run {
                // The banner auto-advances every 5000 ms and is tied to the view lifecycle. It
                // starts with an empty list until the view model's banner items arrive.
                this.isAutoLoop(true)
                    .setLoopTime(5 * 1000.toLong())
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(RectangleIndicator(requireContext()))
                    .setAdapter(object : BannerImageAdapter<String>(emptyList()) {
                        // Each banner item is an image URL string loaded with Coil.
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

            // The vehicle cards do not auto-advance. The false passed with the adapter turns off
            // infinite looping, so swiping stops at the first and last card.
            vehicle.run {
                this.isAutoLoop(false)
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(RectangleIndicator(requireContext()))
                    .setAdapter(this@PortalFragment.vehicleAdapter, false)
            }

            // The initial state comes from the stored is_login flag. Later changes come from the
            // view model's vehicle items.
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
                // isDestroyOnDismiss(false) keeps the single lazy drawerPopup instance reusable
                // across openings. The popup slides in from the right with a dimmed background.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(false)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(true)
                    .hasStatusBarShadow(false)
                    .asCustom(drawerPopup)
                    .show()
            }
        }

        // Menu clicks are handled in this order. A blank route is ignored. The scaffold route goes
        // to openScaffold in a coroutine. Any other route is opened with ARouter, with each
        // routeParams pair passed as a string extra, so ("id", "7") becomes withString("id", "7").
        kingKongAdapter.setItemOnClickListener { _, _, bo ->
            bo?.run {

                if (bo.route.isBlank()) {
                    return@setItemOnClickListener
                }

                if (route == "/Scaffold/scaffold") {
                    lifecycleScope.launch {
                        openScaffold(bo)
                    }
                    return@setItemOnClickListener
                }

                ARouter.getInstance()
                    .build(route)
                    .apply {
                        bo.routeParams?.forEach {
                            withString(it.first, it.second)
                        }
                    }
                    .navigation()
            }
        }

        // Banner clicks are accepted but do nothing.
        binding.banner.setOnBannerListener(object : OnBannerListener<Any?> {
            override fun OnBannerClick(data: Any?, position: Int) {
            }
        })

        // Opens settlement for the license plate of the card whose payment button was pressed.
        vehicleAdapter.paymentOnClickListener = { _, _, item ->
            item.run {
                openSettlement(licensePlate)
            }
        }

        // Tapping a vehicle card itself does nothing.
        vehicleAdapter.itemOnClickListener = { _, _, _ -> }

        // The handler suspends, so it runs in a coroutine tied to the fragment's lifecycle.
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
     * These calls only start the requests. Their results reach the screen through the view
     * model's flows, collected in initObservable.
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
                // A true event rereads the stored user JSON and refreshes both the drawer and the
                // avatar. A false event, or blank JSON, leaves both unchanged. Touching
                // drawerPopup here creates it if it does not exist yet.
                FlowEventBus.with<Boolean>("user_info").collect(this@PortalFragment) {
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
                // filterNotNull skips empty fixes, so only real locations reach the geocoder.
                locationUtil.current.filterNotNull().collect { location ->
                    // The address of the current fix, stamped with today's date. The geocoder may
                    // fail without a network; the line then stays as it is.
                    val address = withContext(Dispatchers.IO) {
                        // Runs on the IO dispatcher because the lookup blocks. It asks for at most
                        // one result, and any exception becomes null, just as an empty list does.
                        runCatching { Geocoder(requireContext()).getFromLocation(location.latitude, location.longitude, 1) }.getOrNull()
                    }?.firstOrNull()?.getAddressLine(0)
                    if (address != null) {
                        binding.day.text = simpleDateFormat(SPOT_DATE_PATTERN, Date())
                        binding.address.text = address
                    }
                }
            }
            launch {
                // Only the vehicle list from the pair is used. An empty list picks the unbound or
                // unlisted view from the is_login flag as it stands when the list arrives.
                viewModel.vehicleItems.collect { (vehicles, _) ->
                    if (vehicles.isNotEmpty()) {
                        // The content view is shown once the cards are in place.
                        binding.vehicle.setDatas(vehicles)
                        vehicleState.showContentView()
                    } else if (MMKV.defaultMMKV().getBoolean("is_login", false)) {
                        //未绑定车辆
                        vehicleState.showView(PortalVehicleUnbound::class.java)
                    } else {
                        //未登录
                        vehicleState.showView(PortalVehicleUnlisted::class.java)
                    }
                }
            }

            // Each of these collectors runs in its own child coroutine, so one collection that
            // never ends does not hold up the others.
            launch { observeBannerItems() }
            launch { observeKingKongItems() }
            launch { observeDrawerItems() }
            launch { observeChargeTotal() }
            // These three are called directly in the parent coroutine, one after another, so each
            // starts only when the previous one returns. The child collectors above are already
            // running by then.
            observeParkingTotal()
            observeBindVehicle()
            observeDeleteVehicle()
        }
    }

    companion object {
        private const val ZOOM = 14.0F
    }
}
