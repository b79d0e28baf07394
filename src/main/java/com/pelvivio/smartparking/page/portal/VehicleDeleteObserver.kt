/*
 * Fetches vehicles again when a true deleteVehicle event arrives on FlowEventBus; false events do
 * nothing.
 */
package com.pelvivio.smartparking.page.portal

import com.pelvivio.smartparking.util.FlowEventBus

fun PortalFragment.observeDeleteVehicle() {
    FlowEventBus.with<Boolean>("deleteVehicle").collect(this) {
        if (it) {
            viewModel.getVehicle()
        }
    }
}
