/*
 * Every field is nullable, so callers must null-check each one; distance, latitude and longitude
 * are strings and need parsing before any arithmetic.
 */
package com.pelvivio.smartparking.pojo.vo

data class Charge(
    val distance: String?,
    val id: Int?,
    val idleCnt: Int?,
    val idleCntAC: Int?,
    val latitude: String?,
    val longitude: String?,
    val mainFormat: String?,
    val parkAddr: String?,
    val parkCode: String?,
    val parkName: String?,
    val totalCnt: Int?,
    val totalCntAC: Int?,
    val type: Int?
)
