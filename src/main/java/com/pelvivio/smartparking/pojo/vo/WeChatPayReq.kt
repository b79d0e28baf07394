/*
 * Holds the fields of a WeChat payment request; backticks let the keyword package name a property.
 */
package com.pelvivio.smartparking.pojo.vo

data class WeChatPayReq(val appId:String, val nonceStr:String, val `package`:String,
                        val partnerid:String, val paySign:String, val prepayid:String,
                        val signType:String, val timeStamp:String)
