/*
 * Wraps a typed result with state, total and an optional description.
 */
package com.pelvivio.smartparking.pojo.vo

data class YYResponse<T>(val result:T, val state:Int, val total:Int, val desc:String?){
    private var isSuccess = false
    fun isSuccess():Boolean{
        // Success depends on state alone: 0 succeeds, anything else fails.
        return this.state == 0
    }
}
