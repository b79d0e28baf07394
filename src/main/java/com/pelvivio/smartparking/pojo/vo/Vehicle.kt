/*
 * Splits a user's cars into owned VehicleInfo entries and untyped shared entries.
 */
package com.pelvivio.smartparking.pojo.vo

data class Vehicle(
    val owners: List<VehicleInfo>,
    val shares: List<Any>
)
