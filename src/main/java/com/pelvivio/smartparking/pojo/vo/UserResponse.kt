/*
 * Wraps a User with a status code and message; isSuccess() treats code 0 as success.
 */
package com.pelvivio.smartparking.pojo.vo

data class UserResponse(
    val code: Int,
    val data: User,
    val msg: String
) {
    private var isSuccess = false

    fun isSuccess() = code == 0
}
