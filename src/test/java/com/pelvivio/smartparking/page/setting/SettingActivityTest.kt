/*
 * Checks the settings menu and log-off for a signed-in account. The menu rows are reached by
 * position: 0 opens personal info, 1 opens account cancellation, and 2 clears the cache. Log-off
 * must first show a confirmation dialog, and only its confirm button clears the session and routes
 * to the scaffold.
 */
package com.pelvivio.smartparking.page.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.screenOf
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingActivityTest : AppTest() {

    @Test
    fun rowsOpenPersonalInfoAndCancelAccountAndClearTheCache() {
        signIn("13800138000", lostRoutes)
        val setting = openRoute<SettingActivity>("/Mine/setting")
        val menu = setting.findViewById<RecyclerView>(R.id.menu)
        // Rows are addressed by index, so reordering the menu changes which screen each click must
        // open.
        menu.row(0).performClick()
        assertEquals(PersonalInfoActivity::class.java.name, lostRoutes.nextAsked())
        menu.row(1).performClick()
        assertEquals(CancelAccountActivity::class.java.name, lostRoutes.nextAsked())
        // Creating a file in cacheDir before the clear gives row 2 something it must delete.
        val cached = File(setting.cacheDir, "page.tmp").apply { writeText("cached") }
        menu.row(2).performClick()
        assertTrue(waitFor { latestToast() == "清除成功" })
        assertFalse(cached.exists())
    }

    @Test
    fun logOffAsksThenClearsTheSessionAndOpensTheScaffold() {
        signIn("13800138000", lostRoutes)
        val setting = openRoute<SettingActivity>("/Mine/setting")
        setting.findViewById<View>(R.id.logoff).performClick()
        assertTrue(waitFor { setting.window.decorView.findViewById<View>(R.id.tv_confirm) != null })
        // While the dialog is open, the session is still signed in. Only confirming ends it.
        assertTrue(MMKV.defaultMMKV().getBoolean("is_login", false))
        setting.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
        assertFalse(MMKV.defaultMMKV().getBoolean("is_login", true))
        // Each key must hold an empty string. The null default separates overwriting from removal.
        for (key in listOf("user_info", "user_token", "user_sign")) {
            assertEquals("", MMKV.defaultMMKV().getString(key, null))
        }
    }
}
