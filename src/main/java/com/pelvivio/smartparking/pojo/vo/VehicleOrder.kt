/*
 * Holds one vehicle's parking order as an immutable value: times are kept as strings, amounts as
 * Double, and deductions and evasionIds are untyped List<Any>.
 */
package com.pelvivio.smartparking.pojo.vo

/**
 * Every property is non-nullable, so whatever builds this object must supply each one, and
 * equality and copy() cover all of them.
 */
data class VehicleOrder(val ActivityDec: ActivityDec, val Extre: Extre, val alltime: Int,
                      val canusetrddedu: Boolean, val carinimgid: String, val carintype: Int,
                      val deductionmoney: Double, val deductions: List<Any>, val enablecoupon: Int,
                      val entertime: String, val evasionIds: List<Any>, val evasionMoney: Double,
                      val exittime: String, val freeexittime: String, val freeminutes: Int,
                      val freetime: Int, val isDistinctJump: Boolean, val isNeedClear: Int,
                      val istrdjumppay: Boolean, val jumppayurl: String, val money: Double,
                      val moneytime: Int, val parkcode: String, val parkname: String,
                      val paysupports: List<Int>, val remark: String, val totalmoney: Double,
                      val vehicleno: String)
