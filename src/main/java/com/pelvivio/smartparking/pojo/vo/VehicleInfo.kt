/*
 * Pairs one owned car's carno with its integer isverified value.
 */
package com.pelvivio.smartparking.pojo.vo

data class VehicleInfo(
    val carno: String,
    val isverified: Int
)
