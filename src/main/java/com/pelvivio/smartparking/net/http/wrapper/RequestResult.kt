/*
 * Success carries a value, while Error carries an Exception and, being typed Nothing, fits any
 * RequestResult.
 */
package com.pelvivio.smartparking.net.http.wrapper

/**
 * 请求结果状态
 */
sealed class RequestResult<out T>{

    data class Success<out T>(val result:T):RequestResult<T>()

    data class Error(val exception:Exception):RequestResult<Nothing>()

}
