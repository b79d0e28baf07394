/*
 * Response envelope with payload, code and message; success means the code equals "200".
 */
package com.pelvivio.smartparking.net.http.wrapper

data class BaseResponse<T>(var data: T, var code: String, var msg:String) {
    private var isSuccess = false

    fun isSuccess():Boolean{
        return code == ResponseCode.SUCCESS.code
    }

}
