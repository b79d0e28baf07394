package com.pelvivio.smartparking.net.http.wrapper

/**
 * Known server result codes; only SUCCESS, "200", is defined here.
 */
enum class ResponseCode(val code: String) {
    SUCCESS(code = "200")
}
