/*
 * Holds one parking record as an immutable value of nullable Boolean flags, Double coordinates and
 * prices, Int counts, String text and four untyped Any? fields.
 */
package com.pelvivio.smartparking.pojo.vo

/**
 * No property has a default, so every argument must be passed, even if null. Equality, hashCode
 * and copy cover all thirty-one properties.
 */
data class ParkingInfo(
    val aiParkLot: Boolean?,
    val charging: Boolean?,
    val cpgsFlag: Boolean?,
    val distance: Double?,
    val eboPark: Boolean?,
    val elecReceipt: Boolean?,
    val fixLimit: Boolean?,
    val idleChargingLot: Any?,
    val idleCnt: Int?,
    val idleReservedLot: Any?,
    val latitude: Double?,
    val longitude: Double?,
    val mainFormat: String?,
    val monthlyRent: Boolean?,
    val otherFormat: String?,
    val outside: String?,
    val parkAddr: String?,
    val parkCode: String?,
    val parkImage: String?,
    val parkName: String?,
    val parkType: String?,
    val rateDesc: String?,
    val reservedLot: Boolean?,
    val startPrice: Double?,
    val stored: Boolean?,
    val tempPay: Boolean?,
    val totalChargingLot: Any?,
    val totalCnt: Int?,
    val totalReservedLot: Any?,
    val unmanned: Boolean?,
    val version: String?
)
