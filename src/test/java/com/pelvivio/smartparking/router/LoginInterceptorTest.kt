package com.pelvivio.smartparking.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.pelvivio.smartparking.LostRoutes
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.waitFor
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginInterceptorTest {

    private val lostRoutes = LostRoutes()

    @After
    fun forgetRoutes() = lostRoutes.forget()

    private val continued = mutableListOf<Postcard>()
    private val callback = object : InterceptorCallback {
        override fun onContinue(postcard: Postcard) {
            continued += postcard
        }

        override fun onInterrupt(exception: Throwable?) {}
    }

    @Test
    fun isRegisteredWithARouter() {
        val interceptors = ReflectionHelpers.getStaticField<List<IInterceptor>>(
            Class.forName("com.alibaba.android.arouter.core.Warehouse"), "interceptors")
        assertTrue(waitFor { interceptors.any { it is LoginInterceptor } })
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
