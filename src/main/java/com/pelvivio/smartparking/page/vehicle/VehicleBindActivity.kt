/*
 * Lets the user type a plate on a custom keyboard and submit it through
 * VehicleViewModel.bindVehicle. initView wires the keyboard and keeps confirm disabled until the
 * joined plate text is long enough. initViewIntent sends the plate on click. initObservable closes
 * the screen once the bindVehicle flow emits true. The route carries
 * Constant.LOGIN_INTERCEPTOR_TAG in its extras.
 */
package com.pelvivio.smartparking.page.vehicle

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityVehicleBindBinding
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.widget.keyboard.NumberChange
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_VEHICLE_BIND, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class VehicleBindActivity : Hilt_VehicleBindActivity() {
    private val viewModel by viewModels<VehicleViewModel>()
    private val binding by viewBindings<ActivityVehicleBindBinding>(R.layout.activity_vehicle_bind)

    override fun initView(savedInstanceState: Bundle?) = binding.run {
        toolBar.back.setOnClickListener {
            finish()
        }
        toolBar.title.text = "车辆管理"
        // Starts in the same disabled, dimmed state that onNumberTextChange gives text under 7
        // characters, since no callback has fired yet.
        confirm.isEnabled = false
        confirm.alpha = 0.5f
        carNumberEditText.setupWithKeyboard(carNumberKeyboardView)
        carNumberEditText.setNumberChangeListener(object : NumberChange {
            // sb is shared across callbacks and cleared first, so the text is rebuilt from the
            // whole numbers array each time instead of growing.
            private val sb = StringBuilder()
            override fun numberFocusChangeListener(index: Int, numbers: Array<String>) {
                sb.clear()
                numbers.forEach { sb.append(it) }
                onNumberTextChange(sb.toString())
            }
        })
    }

    override fun initData() {

    }

    override fun initViewIntent() {
        binding.confirm.setOnClickListener {
            viewModel.bindVehicle(binding.carNumberEditText.plateNumber)
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                // A false emission leaves the screen open so the user can retry.
                viewModel.bindVehicle.collect {
                    if (it) {
                        finish()
                    }
                }
            }
        }
    }

    // Confirm is only enabled once the plate has at least 7 characters
    private fun onNumberTextChange(text: String) {
        // Example: joined text of 6 characters leaves confirm disabled at alpha 0.5, and a 7th
        // character enables it at alpha 1.
        val enabled = text.length >= 7
        binding.confirm.isEnabled = enabled
        binding.confirm.alpha = if (enabled) 1f else 0.5f
    }
}
