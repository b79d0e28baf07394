/*
 * Immutable holder for one site's location, address, image, rate text and idle-versus-total
 * counts, each kept in a plain pair and an AC-suffixed pair.
 */
package com.pelvivio.smartparking.pojo.vo

/**
 * Every property is nullable, and rateDescAC is typed Any? unlike rateDesc.
 */
data class ChargeInfo(
    val distance: String?,
    val id: Int?,
    val idleCnt: Int?,
    val idleCntAC: Int?,
    val latitude: String?,
    val longitude: String?,
    val mainFormat: String?,
    val parkAddr: String?,
    val parkCode: String?,
    val parkImg: String?,
    val parkName: String?,
    val rateDesc: String?,
    val rateDescAC: Any?,
    val totalCnt: Int?,
    val totalCntAC: Int?
)
