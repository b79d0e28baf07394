/*
 * Signs every outgoing request and stamps account query parameters on its URL. It reads the body
 * as UTF-8 text and computes a sign from it. It loads token, cid, ver and client from the default
 * MMKV store, and replaces any existing values of those five parameters before passing the request
 * on.
 */
package com.pelvivio.smartparking.net.http.config.interceptor

import com.pelvivio.smartparking.util.toRequestSign
import com.tencent.mmkv.MMKV
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class ParamInterceptor(val baseUrl: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()


        val body = request.body
        var content: String
        if (body != null) {
            val buffer = Buffer()
            // Write the request body into the Buffer
            body.writeTo(buffer)
            // Read the request content from the Buffer
            content = buffer.readUtf8()
            buffer.close()
        } else {
            // A request with no body, such as a GET, is signed as an empty JSON object.
            content = "{}"
        }


        // Missing keys fall back to an empty token, cid 1, ver 3 and client 1.
        var token = MMKV.defaultMMKV().getString("user_token", "") ?: ""
        var cid = MMKV.defaultMMKV().getInt("cid", 1).toString()
        var ver = MMKV.defaultMMKV().getInt("ver", 3).toString()
        var client = MMKV.defaultMMKV().getInt("client", 1).toString()
        // Only the /Proxy/Do path calls toRequestSign(false); every other path uses its default
        // argument.
        var sign = if(request.url.toUrl().path == "/Proxy/Do") content.toRequestSign(false) else content.toRequestSign()
        var builderUrl = request.url.newBuilder().apply {
            // Removing first keeps one value per key: /a?cid=9 with stored cid 2 becomes /a?cid=2.
            removeAllQueryParameters("token")
            removeAllQueryParameters("cid")
            removeAllQueryParameters("ver")
            removeAllQueryParameters("client")
            removeAllQueryParameters("sign")

            addQueryParameter("token", token)
            addQueryParameter("cid", cid)
            addQueryParameter("ver", ver)
            addQueryParameter("client", client)
            addQueryParameter("sign", sign)
        }.build()

        request = request.newBuilder().url(builderUrl).build()

        return chain.proceed(request)
    }
}
