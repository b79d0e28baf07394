/*
 * Function object that maps a vehicle to its carno for display.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.VehicleInfo

object ApplyRecordCarLicense : (VehicleInfo) -> CharSequence {
    override fun invoke(vehicle: VehicleInfo): CharSequence {
        return vehicle.carno
    }

}
