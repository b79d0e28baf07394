package com.pelvivio.smartparking.net.http.config.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every call for a JSON reply; the token and sign go in the query (ParamInterceptor).
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
    }
}
