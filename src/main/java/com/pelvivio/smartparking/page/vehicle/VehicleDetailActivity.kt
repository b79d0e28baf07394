/*
 * Shows one vehicle's plate number and lets the user delete it after confirming in a popup,
 * closing the screen once deletion succeeds. carNo arrives through the router injector, initView
 * displays it, and initViewIntent wires the delete button to the view model. initObservable
 * listens on the view model's deleteVehicle stream and finishes the activity when it reports
 * success.
 */
package com.pelvivio.smartparking.page.vehicle

import android.text.Html
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityVehicleDetailBinding
import com.pelvivio.smartparking.router.RouterPath
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvivio.smartparking.util.Constant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_VEHICLE_DETAIL, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class VehicleDetailActivity: Hilt_VehicleDetailActivity() {

    private val viewModel:VehicleViewModel by viewModels()
    private val binding:ActivityVehicleDetailBinding by viewBindings(R.layout.activity_vehicle_detail)
    @JvmField
    var carNo:String = ""
    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "车辆详情"
        binding.content.text = carNo
    }


    override fun initViewIntent() {
        binding.delete.setOnClickListener {
            // A new popup is built on each tap. Confirming calls deleteVehicle with the current
            // carNo, cancelling does nothing, and the back key does not dismiss it.
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .asConfirm("删除车牌",
                    "您确定要删除$carNo" + "吗",
                    "取消",
                    Html.fromHtml("<font color=#ee504f>删除</font>",0),
                    { viewModel.deleteVehicle(carNo)},
                {},
                    false,
                R.layout.popup_confirm)
                .show()
        }
    }

    override fun initObservable() {

        lifecycleScope.launch {

            launch {
                viewModel.deleteVehicle.collect {
                    // Only a true result closes the screen. A false result leaves it open so the
                    // user can try again.
                    if (it){
                        finish()
                    }
                }
            }
        }
    }
}
