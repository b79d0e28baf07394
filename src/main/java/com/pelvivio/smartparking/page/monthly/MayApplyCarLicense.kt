/*
 * Function object that maps a vehicle to its carno as a CharSequence.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.VehicleInfo

object MayApplyCarLicense : (VehicleInfo) -> CharSequence {
    override fun invoke(info: VehicleInfo): CharSequence {
        return info.carno
    }
}
