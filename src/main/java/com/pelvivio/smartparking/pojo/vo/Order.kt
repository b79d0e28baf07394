/*
 * Holds one parking order record as an immutable Kotlin data class, so equals, hashCode, copy and
 * componentN functions cover every property.
 */
package com.pelvivio.smartparking.pojo.vo

/**
 * Money fields are Double, while counts and states are Int. Times such as entertime and ordertime
 * stay as String, so this class does no date parsing.
 */
data class Order(
    val QN: String,
    val TrdMonthPayUrl: String,
    val buyamount: Int,
    val cancelapplystate: Int,
    val carno: String,
    val couponmoney: Double,
    val dedumoney: Double,
    val entertime: String,
    val extre: Int,
    val isNeedClear: Int,
    val isTrdMonthPay: Boolean,
    val isincome: Int,
    val isused: Int,
    val monthamount: Int,
    val ordermoney: Double,
    val orderno: String,
    val ordertime: String,
    val parkcode: String,
    val parkingtime: Int,
    val parkname: String,
    val paytype: Int,
    val purpose: Int,
    val status: Int,
    val totalcount: Int,
    val totalmoney: Double,
    val usedcount: Int,
    val vipamount: Int
)
