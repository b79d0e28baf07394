/*
 * Pairs a code and message with a nullable Ad list, with no success check.
 */
package com.pelvivio.smartparking.pojo.vo

data class AdResponse(
    val code: Int,
    val `data`: List<Ad>?,
    val msg: String
)
