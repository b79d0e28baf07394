/*
 * Pairs an order number and amount with a nested WeChatPayReq.
 */
package com.pelvivio.smartparking.pojo.vo

data class OrderWeChatPayReq(
    val extre: WeChatPayReq,
    val ordermoney: Double,
    val orderno: String,
    val weixinfastpaysuccess: Boolean
)
