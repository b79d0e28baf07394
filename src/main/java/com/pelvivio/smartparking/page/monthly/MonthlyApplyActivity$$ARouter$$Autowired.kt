/*
 * Fills the data field of MonthlyApplyActivity from the intent that launched it when ARouter calls
 * inject.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.MonthlyMayApply
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `MonthlyApplyActivity$$ARouter$$Autowired` :ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonthlyApplyActivity
		// Reads the "data" extra as a Parcelable. A missing extra leaves data null, which the
		// activity reads only through safe calls.
		substitute.data = substitute.intent.getParcelableExtra<MonthlyMayApply>("data")
    }
}
