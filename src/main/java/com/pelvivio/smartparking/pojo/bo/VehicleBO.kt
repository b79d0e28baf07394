/*
 * Mutable vehicle record with plate, verified value, park code and name, parking date and fee.
 * Every field is nullable, the strings default to empty and verified defaults to 0.
 */
package com.pelvivio.smartparking.pojo.bo

data class VehicleBO(
    var licensePlate: String? = "",
    var verified: Int? = 0,
    var parkCode: String? = "",
    var parkName: String? = "",
    var parkingDate: String? = "",
    var parkingFee: String? = ""
)
