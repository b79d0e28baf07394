/*
 * Holds a coordinate, radius, total and a nullable ParkingInfo list, so callers must handle null.
 */
package com.pelvivio.smartparking.pojo.vo

data class Parking(
    val latitude: Double,
    val longitude: Double,
    val parkInfos: List<ParkingInfo>?,
    val radius: Double,
    val total: Int
)
