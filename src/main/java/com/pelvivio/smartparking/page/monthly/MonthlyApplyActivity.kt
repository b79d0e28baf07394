/*
 * Runs the monthly-rent application form for one parking lot, which arrives in data. initData asks
 * MonthlyViewModel for the user's vehicles and the lot's rent rules, and initObservable feeds
 * those flows into two reusable wheel popups whose confirmations set selectedVehicle and
 * selectedRule. Photos picked from the album are shown and passed to the view model for upload,
 * keyed by type. onConfirmClicked checks the form, builds a parameter map from the selections, the
 * text fields and the view model's picture values, and submits it. The submit flow's result shows
 * a toast and, on success, closes the page.
 */
package com.pelvivio.smartparking.page.monthly

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityMonthlyApplyBinding
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApply
import com.pelvivio.smartparking.pojo.vo.MonthlyRule
import com.pelvivio.smartparking.pojo.vo.VehicleInfo
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.PhotoHelper
import com.pelvivio.smartparking.widget.WheelPopup
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The extras value tags this route with Constant.LOGIN_INTERCEPTOR_TAG, which ARouter interceptors
 * can read from the postcard.
 */
@Route(path = RouterPath.Portal.PAGE_MONTHLY_APPLY, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class MonthlyApplyActivity : Hilt_MonthlyApplyActivity() {
    companion object {
        /**
         * Type codes pass through checkPermissions and openPictureAlbum into uploadFile, so a
         * picked photo reaches the right image view and upload slot.
         */
        const val TYPE_ALBUM_DRIVING = 1
        const val TYPE_ALBUM_OTHER_MATERIALS = 2
    }
    // Filled from the "data" intent extra by MonthlyApplyActivity$$ARouter$$Autowired
    @JvmField
    var data: MonthlyMayApply? = null
    /**
     * Set only by the popup confirm callbacks. It stays null until a choice is confirmed and
     * supplies the rule or plate fields of the submit map.
     */
    internal var selectedRule : MonthlyRule? = null
    internal var selectedVehicle : VehicleInfo? = null

    private val viewModel:MonthlyViewModel by viewModels()
    private val binding: ActivityMonthlyApplyBinding by viewBindings(R.layout.activity_monthly_apply)
    /**
     * Built lazily, possibly on the first rules emission in initObservable rather than on a click.
     * Confirm finds the rule by its shown name: the first rule with that name wins, and no match
     * sets selectedRule to null.
     */
    private val monthlyRulePopup by lazy {
        WheelPopup(this, "月租类型").also {
            it.setOnConfirm { content ->
                binding.tvMonthlyRentType.text = content
                selectedRule = viewModel.monthlyRule.value.find { rule -> rule.ruleName == content }
            }
        }
    }
    /**
     * Same pattern, matching the confirmed plate text against carno.
     */
    private val vehiclePopup by lazy {
        WheelPopup(this, "申请车牌").also {
            it.setOnConfirm { content ->
                binding.tvSelPlate.text = content
                selectedVehicle = viewModel.vehicleItems.value.find { vehicle -> vehicle.carno == content }
            }
        }
    }

    /**
     * Sent as occupyNum. It starts at 1 and changes only through the onChangeCallback of
     * layoutNums.
     */
    private var selectedNum = 1



    override fun initView() {
        binding.toolBar.back.setOnClickListener { finish() }
        binding.toolBar.title.text = "月租申请"
        binding.tvParkName.text = data?.parkinglotName
        binding.tvParkAddress.text = data?.address
        binding.tvParkType.text = ""
        binding.tvApplyNum.text = data?.monthlyPlaces?.toString()
    }

    override fun initViewIntent() {
        binding.btnConfirm.setOnClickListener { onConfirmClicked() }
        binding.tvMonthlyRentType.setOnClickListener { onMonthlyRentTypeClicked() }
        binding.tvSelPlate.setOnClickListener { onSelPlateClicked() }
        binding.layoutNums.setEnabledAddSubtract(false)
        binding.layoutNums.onChangeCallback = { num -> selectedNum = num }
        binding.ivDrivingLicense.setOnClickListener { onDrivingLicenseClicked() }
        binding.ivOtherMaterials.setOnClickListener { onOtherMaterialsClicked() }
    }

    override fun initData() {
        viewModel.getVehicle("")
        // Without data, an empty lot id is sent for the rule lookup.
        viewModel.getMonthlyRule(data?.parkinglotId ?: "")
    }

    override fun initObservable() {
        // Each flow gets its own child coroutine, so the three collections run side by side
        // instead of one after another.
        lifecycleScope.launch {
            launch {
                viewModel.vehicleItems.collect{ vehicles ->
                    vehiclePopup.setData(vehicles.map { vehicle -> vehicle.carno })
                }
            }
            launch {
                viewModel.monthlyRule.collect{rules ->
                    monthlyRulePopup.setData(rules.map { rule -> rule.ruleName })
                }
            }
            launch {
                // A true result closes the page; false keeps the form open for another attempt.
                viewModel.submitMonthlyApply.collect{success ->
                    if (success) {
                        ToastUtils.showLong("月租申请成功，请等待审核")
                        finish()
                    }else {
                        ToastUtils.showLong("月租申请失败，请稍后再试")
                    }
                }
            }
        }
    }


    private fun onMonthlyRentTypeClicked() {
        // Keeping the popup on dismiss lets the same instance keep the data the collectors set
        // across repeated shows.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .hasNavigationBar(false)
            .asCustom(monthlyRulePopup)
            .show()
    }

    private fun onSelPlateClicked() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .hasNavigationBar(false)
            .asCustom(vehiclePopup)
            .show()
    }

    private fun onDrivingLicenseClicked() {
        checkPermissions(TYPE_ALBUM_DRIVING)
    }

    private fun onOtherMaterialsClicked() {
        checkPermissions(TYPE_ALBUM_OTHER_MATERIALS)
    }

    private fun onConfirmClicked() {
        // These checks rely on the text views still showing their placeholder text until a popup
        // confirm replaces it. The name, contact and room fields only need non-blank input.
        if (binding.tvMonthlyRentType.text == "选择月租类型") {
            ToastUtils.showLong("请选择月租类型")
            return
        }
        if (binding.tvSelPlate.text == "选择车牌") {
            ToastUtils.showLong("请选择车牌")
            return
        }
        if (binding.etName.text.toString().isBlank()) {
            ToastUtils.showLong("请输入姓名")
            return
        }
        if (binding.etContact.text.toString().isBlank()) {
            ToastUtils.showLong("请输入联系方式")
            return
        }
        if (binding.etRoomNumber.text.toString().isBlank()) {
            ToastUtils.showLong("请输入公司/房号")
            return
        }
        // The url entry joins the two picture values with a comma; for example, "a.jpg" and
        // "b.jpg" give "a.jpg,b.jpg".
        val params = mapOf<String, Any?>(
            "parkCode" to Constant.PARK_CODE,
            "carLicense" to selectedVehicle?.carno,
            "occupyNum" to selectedNum,
            "ownerName" to binding.etName.text.toString(),
            "phone" to binding.etContact.text.toString(),
            "roomNumber" to binding.etRoomNumber.text.toString(),
            "ruleName" to selectedRule?.ruleName,
            "ruleId" to selectedRule?.ruleId,
            "priceId" to selectedRule?.priceId,
            "priceMonthly" to selectedRule?.priceMonthly,
            "priceYear" to selectedRule?.priceYear,
            "parkinglotId" to data?.parkinglotId,
            "parkinglotName" to data?.parkinglotName,
            "url" to arrayListOf(viewModel.drivingLicense, viewModel.otherPictures).joinToString(separator = ",") { it }
        )
        viewModel.submitMonthlyApply(params)
    }


    private fun checkPermissions(type:Int) {
        // The album opens only after storage permission is granted; a denial does nothing.
        PermissionUtils.permission("STORAGE")
            .callback(object:PermissionUtils.SimpleCallback{
                override fun onGranted() {
                    openPictureAlbum(type)
                }

                override fun onDenied() {
                }
            })
            .request()
    }

    private fun openPictureAlbum(type: Int) {
        PhotoHelper.openPhotoAlbum(this) { selectList ->
            selectList?.firstOrNull()?.apply {
                when(type) {
                    TYPE_ALBUM_DRIVING -> {
                        binding.ivDrivingLicense.load(with(PhotoHelper) { getPathCompat() })
                        viewModel.uploadFile(File(with(PhotoHelper) { getPathCompat() }), TYPE_ALBUM_DRIVING)
                    }
                    TYPE_ALBUM_OTHER_MATERIALS -> {
                        binding.ivOtherMaterials.load(with(PhotoHelper) { getPathCompat() })
                        viewModel.uploadFile(File(with(PhotoHelper) { getPathCompat() }), TYPE_ALBUM_OTHER_MATERIALS)
                    }
                }

            }
        }
    }

}
