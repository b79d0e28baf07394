/*
 * Immutable latitude/longitude pair whose coordinates both default to 0.0.
 */
package com.pelvivio.smartparking.amap

data class LatLng(
    val latitude: Double = 0.0, // 纬度
    val longitude: Double = 0.0 // 经度
)
