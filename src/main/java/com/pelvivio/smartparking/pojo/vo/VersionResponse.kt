/*
 * Holds a version query reply: numeric code, Version payload and message.
 */
package com.pelvivio.smartparking.pojo.vo

data class VersionResponse(val code:Int, val data:Version, val msg:String)
