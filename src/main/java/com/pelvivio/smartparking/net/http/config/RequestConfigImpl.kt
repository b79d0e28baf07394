/*
 * Supplies the shared HTTP settings: a ten-second timeout, the base URL from Constant, and an
 * interceptor list filled at construction. The init block adds logging, header and parameter
 * interceptors in that order. interceptors() hands out that same mutable list, and RequestModule
 * copies it into the OkHttp client.
 */
package com.pelvivio.smartparking.net.http.config

import com.pelvivio.smartparking.net.http.config.interceptor.HeaderInterceptor
import com.pelvivio.smartparking.net.http.config.interceptor.ParamInterceptor
import com.pelvivio.smartparking.util.Constant
import com.blankj.utilcode.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Singleton
class RequestConfigImpl @Inject constructor() : IRequestConfig {

    companion object {
        private val BASE_URL = Constant.BASE_URL
        private const val TIME_OUT = 10L
        /**
         * The list lives in the companion, so all instances share it and each construction appends
         * three more entries.
         */
        private val INTERCEPTORS: MutableList<Interceptor> = mutableListOf()
    }

    init {
        // create default httpLoggingInterceptor with method
        createHttpLoggingInterceptor()
    }


    override fun interceptors(): MutableList<Interceptor> {
        return INTERCEPTORS
    }

    override fun baseUrl(): String {
        return BASE_URL
    }

    private fun createHttpLoggingInterceptor() {
        INTERCEPTORS.apply {
            add(loggingInterceptor())
            add(headerInterceptor())
            add(paramInterceptor())
        }
    }

    private fun loggingInterceptor(): Interceptor {
        // Debug builds log full request and response bodies; other builds log nothing.
        return if (AppUtils.isAppDebug()) {
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        }
    }

    private fun headerInterceptor(): Interceptor {
        return HeaderInterceptor()
    }

    private fun paramInterceptor(): Interceptor {
        return ParamInterceptor(BASE_URL)
    }

    override fun timeout(): Long {
        return TIME_OUT
    }

}
