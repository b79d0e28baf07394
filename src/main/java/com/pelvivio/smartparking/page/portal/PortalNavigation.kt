package com.pelvivio.smartparking.page.portal

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.FlowEventBus

/**
 * Switches the scaffold to the page in the menu's "current" parameter. The inner tab in
 * "current_tab" is sent first, so the page shows the right list when it appears.
 */
suspend fun openScaffold(bo: MenuBO) = bo.routeParams.orEmpty().toMap().let {
    openScaffold(it.getValue("current").toInt(), it.getValue("current_tab").toInt())
}

suspend fun openScaffold(current: Int, tab: Int) {
    FlowEventBus.with<Int>("current_tab").emit(tab)
    FlowEventBus.with<Int>("current").emit(current)
}

/** The parking section opens the parking page on its first list, the charge section on the stations. */
suspend fun parkingLayoutClick() = openScaffold(1, 0)

suspend fun chargeLayoutClick() = openScaffold(1, 2)

/** Opens the settlement of the stop in progress for this plate. */
fun openSettlement(licensePlate: String?) {
    ARouter.getInstance()
        .build(RouterPath.Mine.PAGE_ORDER_DETAIL)
        .withString("carNo", licensePlate)
        .navigation()
}
