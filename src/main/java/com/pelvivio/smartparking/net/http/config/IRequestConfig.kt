/*
 * Contract that supplies the HTTP client's timeout, interceptor list and base URL.
 */
package com.pelvivio.smartparking.net.http.config

import okhttp3.Interceptor

interface IRequestConfig {

    fun timeout(): Long

    fun interceptors(): MutableList<Interceptor>

    fun baseUrl(): String

}
