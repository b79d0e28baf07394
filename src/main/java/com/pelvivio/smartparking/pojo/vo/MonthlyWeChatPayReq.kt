package com.pelvivio.smartparking.pojo.vo

/**
 * 月租微信支付的 Request 模型
 */
data class MonthlyWeChatPayReq(
    val description: String,
    val extre: WeChatPayReq,
    val ordermoney: Double,
    val orderno: String,
    val weixinfastpaysuccess: Boolean
)
