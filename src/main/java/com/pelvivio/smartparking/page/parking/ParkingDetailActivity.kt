/*
 * Shows the details of one parking lot or charging station, chosen by the routed "type" and "id"
 * extras. initData uses type to pick which quantity layout is visible and which view-model request
 * to start. initObservable collects two view-model flows and fills the shared title, address,
 * distance and rules views from whichever one emits. The parking collector also builds the
 * navigation popup, which the nav button shows only once that popup exists.
 */
package com.pelvivio.smartparking.page.parking

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LatLng
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityParkingDetailBinding
import com.pelvivio.smartparking.widget.NavPopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvivio.smartparking.router.RouterPath
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * parking-detail page
 */
@Route(path = RouterPath.Parking.PAGE_PARKING_DETAIL)
@AndroidEntryPoint(BaseActivity::class)
class ParkingDetailActivity : Hilt_ParkingDetailActivity() {
    /**
     * Its current value supplies the start point for the navigation popup.
     */
    @Inject
    lateinit var locationUtil: LocationUtil
    /**
     * Stays null until parking info with both coordinates arrives, so nav clicks do nothing before
     * then.
     */
    private var navPopup: NavPopup? = null
    /**
     * Expected to be "parking" or "charge"; the empty default sends initData to its else branch,
     * which closes the page.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String = ""
    /**
     * For the "charge" type this must parse as an Int.
     */
    @JvmField
    @Autowired(name = "id")
    var id: String = ""

    private val viewModel: ParkingViewModel by viewModels()
    private val binding: ActivityParkingDetailBinding by viewBindings(R.layout.activity_parking_detail)

    override fun initView(saveInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun initViewIntent() {
        binding.nav.setOnClickListener { _ ->
            navPopup?.let { pop ->
                XPopup.Builder(this)
                    .isDestroyOnDismiss(false)
                    .hasNavigationBar(false)
                    .asCustom(pop)
                    .show()
            }
        }
    }

    override fun initData() {
        if (type == "parking") {
            binding.parkingQuantityLayout.visibility = View.VISIBLE
            binding.chargeQuantityLayout.visibility = View.GONE
            viewModel.getParkingInfo(id)
        } else if (type == "charge") {
            binding.parkingQuantityLayout.visibility = View.GONE
            binding.chargeQuantityLayout.visibility = View.VISIBLE
            // toInt throws NumberFormatException if id is not numeric.
            viewModel.getChargeInfo(id.toInt())
        } else {
            // The toast is shown even though the page is finishing, so it tells the user why the
            // page closed.
            finish()
            ToastUtils.showLong("未找到相关信息")
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            // Both collectors run at the same time in lifecycleScope and write to the same title,
            // address, distance and rules views.
            launch {
                viewModel.getParkingInfo().collect {
                    binding.title.text = it.parkName ?: ""
                    binding.address.text = it.parkAddr ?: ""
                    // Values above 100 are shown in km: for example 1500 becomes "1.50km" and 150
                    // becomes "0.15km", while 80 becomes "80.00m". A null distance shows "0m".
                    val distance = it.distance?.let { d ->
                        if (d > 100) {
                            String.format("%.2f", d / 1000) + "km"
                        } else {
                            String.format("%.2f", d) + "m"
                        }
                    } ?: "0m"
                    binding.distance.text = distance + " · " + (it.mainFormat ?: "")
                    // A null, zero or negative idle count is shown as 0.
                    binding.parkingQuantity.text = "空余 ${(it.idleCnt?.let { cnt -> if (cnt > 0) cnt else null } ?: 0)} / 共 ${it.totalCnt ?: 0}"
                    binding.rulesDesc.text = it.rateDesc ?: ""
                    val lat = it.latitude
                    val lon = it.longitude
                    if (lat != null && lon != null) {
                        // startPoint is null when no current location is known yet.
                        val startPoint = locationUtil.current.value?.let { l -> LatLng(l.latitude, l.longitude) }
                        val endPoint = LatLng(lat, lon)
                        navPopup = NavPopup(this@ParkingDetailActivity, startPoint, null, endPoint, it.parkName)
                    }
                }
            }
            launch {
                viewModel.getChargeInfo().collect {
                    binding.title.text = it.parkName ?: ""
                    binding.address.text = it.parkAddr ?: ""
                    val distance = it.distance?.toDouble()?.let { d ->
                        if (d > 100) {
                            String.format("%.2f", d / 1000) + "km"
                        } else {
                            String.format("%.2f", d) + "m"
                        }
                    } ?: "0m"
                    binding.distance.text = distance + " · " + (it.mainFormat ?: "")
                    binding.fastQuantity.text = "空余 ${(it.idleCnt ?: 0)} / 共 ${it.totalCnt ?: 0}"
                    binding.slowQuantity.text = "空余 ${(it.idleCntAC ?: 0)} / 共 ${it.totalCntAC ?: 0}"
                    val rulesDescSpan = StringBuilder()
                    // Elvis binds tighter than ">", so this reads (totalCnt ?: 0) > 0. The
                    // fast-charge rules appear only when there are fast spots.
                    if (it.totalCnt ?: 0 > 0) {
                        rulesDescSpan.append("快充收费规则：\n")
                        rulesDescSpan.append(it.rateDesc ?: "")
                    }
                    // The newline is always appended, so when neither count is positive the rules
                    // text is just a blank line.
                    rulesDescSpan.append("\n")
                    if (it.totalCntAC ?: 0 > 0) {
                        rulesDescSpan.append("慢充收费规则：\n")
                        rulesDescSpan.append(it.rateDescAC ?: "")
                    }
                    binding.rulesDesc.text = rulesDescSpan.toString()
                }
            }
        }
    }

}
