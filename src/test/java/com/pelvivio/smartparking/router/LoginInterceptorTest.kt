package com.pelvivio.smartparking.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.util.Constant
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoginInterceptorTest : AppTest() {

    private val continued = mutableListOf<Postcard>()
    private val callback = object : InterceptorCallback {
        override fun onContinue(postcard: Postcard) {
            continued += postcard
        }

        override fun onInterrupt(exception: Throwable?) {}
    }

    @Test
    fun aTaggedRouteOpensLoginUntilSomeoneIsSignedIn() {
        val tagged = Postcard("/Mine/wallet", "Mine").apply { extra = Constant.LOGIN_INTERCEPTOR_TAG }
        val untagged = Postcard("/Mine/about", "Mine")
        LoginInterceptor().process(tagged, callback)
        assertEquals(LoginActivity::class.java.name, nextStartedScreen()?.component?.className)
        LoginInterceptor().process(untagged, callback)
        assertEquals(listOf(untagged), continued)
        MMKV.defaultMMKV().putBoolean("is_login", true)
        LoginInterceptor().process(tagged, callback)
        assertEquals(listOf(untagged, tagged), continued)
        assertNull(nextStartedScreen())
    }
}
