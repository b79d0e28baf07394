/*
 * Sends requests through ParamInterceptor in a real OkHttpClient and reads back the url it
 * forwards, checking which query parameters it rewrites or adds. It also checks that sign is an
 * MD5 of the body followed by a key. Signed-out calls use the app's key; signed-in calls use the
 * stored user token and key, except Proxy/Do, which keeps the app's key. The test itself writes
 * the login state into MMKV.
 */
package com.pelvivio.smartparking.net

import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.net.http.config.interceptor.ParamInterceptor
import com.pelvivio.smartparking.util.Constant
import com.tencent.mmkv.MMKV
import java.security.MessageDigest
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ParamInterceptorTest : AppTest() {

    /**
     * The key the interceptor is expected to append to the body before hashing while no user is
     * signed in.
     */
    private val appSign = "smartparking-local-sign"

    /** The url that ParamInterceptor hands on for a call. */
    private fun signed(url: String, body: String?): HttpUrl {
        lateinit var sent: HttpUrl
        // The second interceptor runs after ParamInterceptor, so it sees the rewritten request. It
        // records that url and answers with an empty 200 response itself, so the call completes
        // without a network.
        val client = OkHttpClient.Builder().addInterceptor(ParamInterceptor(Constant.BASE_URL)).addInterceptor { chain ->
            sent = chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        val request = Request.Builder().url(url)
        // Without a body the request stays a GET; with one it becomes a JSON POST.
        body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        client.newCall(request.build()).execute().close()
        return sent
    }

    /**
     * Writes each digest byte as two lowercase hex digits, giving the 32-character form that sign
     * is compared with.
     */
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signedOutCallsCarryTheStoredParamsAndTheAppsSign() {
        val url = signed(Constant.BASE_URL + "Car/GetCarsV2?token=old&cid=9", "{\"phone\":\"13800138000\"}")
        // The caller's token=old is replaced rather than kept alongside it, since exactly one
        // value is expected: signed out it is empty. In the same way cid=9 becomes 1.
        assertEquals(listOf(""), url.queryParameterValues("token"))
        assertEquals(listOf("1"), url.queryParameterValues("cid"))
        assertEquals("3", url.queryParameter("ver"))
        assertEquals("1", url.queryParameter("client"))
        assertEquals(md5("{\"phone\":\"13800138000\"}$appSign"), url.queryParameter("sign"))
        // A call without a body is signed as if its body were "{}".
        assertEquals(md5("{}$appSign"), signed(Constant.SECOND_URL + "app/ad/list", null).queryParameter("sign"))
        assertEquals(listOf("https", "https"), listOf(url.scheme, signed(Constant.SECOND_URL + "app/ad/list", null).scheme))
    }

    @Test
    fun signedInCallsUseTheUsersKeyExceptOnProxyDo() {
        MMKV.defaultMMKV().putBoolean("is_login", true)
        MMKV.defaultMMKV().putString("user_token", "token1")
        MMKV.defaultMMKV().putString("user_sign", "key1")
        val url = signed(Constant.BASE_URL + "Car/GetCarsV2", "{}")
        assertEquals("token1", url.queryParameter("token"))
        assertEquals(md5("{}key1"), url.queryParameter("sign"))
        // Even signed in, Proxy/Do is signed with the app's key rather than key1.
        assertEquals(md5("{}$appSign"), signed(Constant.BASE_URL + "Proxy/Do", "{}").queryParameter("sign"))
    }
}
