/*
 * Fills a MonthlyRenewActivity's from and data fields from its launch intent; inject casts its
 * target, so it must receive that activity.
 */
package com.pelvivio.smartparking.page.monthly

import android.content.Intent
import com.pelvivio.smartparking.pojo.vo.Monthly
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonthlyRenewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonthlyRenewActivity

        val intent: Intent = substitute.intent

        // With no extras, or no "from" key, the field keeps its current value.
        intent.getExtras()?.getString("from", substitute.from)?.let { substitute.from = it }

        substitute.data = intent.getParcelableExtra<Monthly>("data")
    }
}
