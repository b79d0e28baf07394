/*
 * Fetches vehicles again when a true bindVehicle event arrives; false events do nothing.
 */
package com.pelvivio.smartparking.page.portal

import com.pelvivio.smartparking.util.FlowEventBus

fun PortalFragment.observeBindVehicle() {
    FlowEventBus.with<Boolean>("bindVehicle").collect(this) {
        if (it) {
            viewModel.getVehicle()
        }
    }
}
