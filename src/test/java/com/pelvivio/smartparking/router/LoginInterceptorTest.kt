/*
 * Checks that the route interceptor sends the tagged wallet route to the login screen while
 * is_login is unset, lets the about route through at all times, and opens the wallet once is_login
 * is true in MMKV.
 */
package com.pelvivio.smartparking.router

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.page.about.AboutActivity
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.page.wallet.WalletActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginInterceptorTest : AppTest() {

    /**
     * Navigates through ARouter and returns the class name of the screen actually started, or null
     * if none started.
     */
    private fun open(path: String): String? {
        ARouter.getInstance().build(path).navigation()
        return nextStartedScreen()?.component?.className
    }

    @Test
    fun aTaggedRouteOpensLoginUntilSomeoneIsSignedIn() {
        assertEquals(LoginActivity::class.java.name, open("/Mine/wallet"))
        assertEquals(AboutActivity::class.java.name, open("/Mine/about"))
        MMKV.defaultMMKV().putBoolean("is_login", true)
        assertEquals(WalletActivity::class.java.name, open("/Mine/wallet"))
    }
}
