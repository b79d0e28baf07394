/*
 * Copies the "carNo" extra from the launching intent into a VehicleDetailActivity, which ARouter
 * passes in as the target.
 */
package com.pelvivio.smartparking.page.vehicle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `VehicleDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VehicleDetailActivity
        // A missing bundle or a missing key leaves carNo at its current value, which is the empty
        // default.
        substitute.carNo = substitute.intent.extras?.getString("carNo", substitute.carNo) ?: substitute.carNo
    }
}
