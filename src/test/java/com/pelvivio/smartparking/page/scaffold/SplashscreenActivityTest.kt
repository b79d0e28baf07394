/*
 * Drives the splash screen under Robolectric and checks what it writes to the default MMKV store
 * and which screen it starts next. Each test seeds the store before launch(), because the activity
 * reads the consent, guide and login flags during setup(). The first four tests click the consent
 * buttons. The others skip consent and check routing, the delayed finish and the login age limit,
 * where 30 days is kept and 31 is cleared.
 */
package com.pelvivio.smartparking.page.scaffold

import android.app.Activity
import android.os.Looper
import android.view.View
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.assertBrowserOpened
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.screenOf
import com.tencent.mmkv.MMKV
import java.security.Permission
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashscreenActivityTest : AppTest() {

    /**
     * A getter, so MMKV.defaultMMKV() is called again at each use rather than once when the test
     * instance is built.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * setup() runs the activity through create, start and resume, so its views and any launch-time
     * routing exist when it returns.
     */
    private fun launch(): Activity = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()

    /**
     * Searches the activity window's whole view tree from the decor view, not only the content
     * layout.
     */
    private fun Activity.click(id: Int) = window.decorView.findViewById<View>(id).performClick()

    /**
     * Seeds a consented, guided, signed-in session whose login_time lies daysAgo days before now,
     * for example 31 days is 31 × 86,400,000 = 2,678,400,000 ms back.
     */
    private fun signedIn(daysAgo: Long) {
        mmkv.encode("compliance", true)
        mmkv.putBoolean("guide", true)
        mmkv.putBoolean("is_login", true)
        mmkv.putString("user_token", "token")
        mmkv.putLong("login_time", System.currentTimeMillis() - Duration.ofDays(daysAgo).toMillis())
    }

    @Test
    fun consentAgreedStoresItAndOpensTheGuide() {
        val splash = launch()
        assertNotNull(splash.window.decorView.findViewById(R.id.agree))
        splash.click(R.id.agree)
        assertTrue(mmkv.decodeBool("compliance", false))
        assertEquals(GuideActivity::class.java.name, nextStartedScreen()?.component?.className)
    }

    @Test
    fun protocolLinksOpenTheBrowser() {
        val splash = launch()
        for ((link, agreement) in listOf(R.id.protocolLink to Constant.USER_PROTOCOL, R.id.privacyPolicy to Constant.PRIVACY_PROTOCOL)) {
            splash.click(link)
            assertBrowserOpened(agreement.first, agreement.second)
        }
    }

    @Test
    fun declinedOnceThenAgreedGoesOn() {
        val splash = launch()
        splash.click(R.id.dontAgree)
        // The default of true makes this pass only when false was actually stored, not when the
        // key is missing.
        assertFalse(mmkv.decodeBool("compliance", true))
        splash.click(R.id.tv_confirm)
        assertTrue(mmkv.decodeBool("compliance", false))
        assertEquals(GuideActivity::class.java.name, nextStartedScreen()?.component?.className)
    }

    @Test
    fun declinedTwiceStoresItAndExits() {
        val splash = launch()
        splash.click(R.id.dontAgree)
        var exitStatus: Int? = null
        // checkExit records the status and throws, so System.exit cannot end the test JVM. The
        // empty checkPermission lets the manager be installed and later removed without being
        // refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: Permission) {}
        })
        try {
            splash.click(R.id.tv_cancel)
        } catch (expected: SecurityException) {
        } finally {
            // Removed in finally, so later tests run without the manager even if the click throws
            // something other than SecurityException.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        assertFalse(mmkv.decodeBool("compliance", true))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withTheGuideSeenItOpensTheScaffoldAndFinishesLater() {
        mmkv.encode("compliance", true)
        mmkv.putBoolean("guide", true)
        val splash = launch()
        // The scaffold route is requested during launch, but the splash is not yet finishing at
        // that point.
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
        assertFalse(splash.isFinishing)
        // Advances the paused main looper by 500 ms, so the delayed finish runs. Before this,
        // isFinishing is still false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aLoginOfThirtyDaysStays() {
        // Exactly 30 days old sits at the limit and must keep both the flag and the token.
        signedIn(daysAgo = 30)
        launch()
        assertTrue(mmkv.getBoolean("is_login", false))
        assertEquals("token", mmkv.getString("user_token", ""))
    }

    @Test
    fun aLoginOlderThanThirtyDaysIsCleared() {
        signedIn(daysAgo = 31)
        launch()
        assertFalse(mmkv.getBoolean("is_login", true))
        // The null default means this passes only when the token was overwritten with an empty
        // string, not when it was removed.
        assertEquals("", mmkv.getString("user_token", null))
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
    }
}
