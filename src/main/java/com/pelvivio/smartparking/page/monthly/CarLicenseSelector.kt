/*
 * Maps a VehicleInfo to its carno, usable wherever a (VehicleInfo) -> CharSequence function is
 * expected.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.VehicleInfo

object CarLicenseSelector: (VehicleInfo) -> CharSequence {
    override fun invoke(vehicle: VehicleInfo): CharSequence {
        return vehicle.carno
    }
}
