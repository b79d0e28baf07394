/*
 * Checks the account cancellation screen for a signed-in phone. The cancel button follows the
 * check box, and confirming removes the account from the test server, ends the session and routes
 * to the scaffold. Both tests sign in first and open the screen through its route.
 */
package com.pelvivio.smartparking.page.setting

import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.ActivityCancelAccountBinding
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.screenOf
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CancelAccountActivityTest : AppTest() {

    private val phone = "13900000001"

    @Test
    fun theButtonIsEnabledOnlyWithTheBoxTicked() {
        signIn(phone, lostRoutes)
        val cancel = openRoute<CancelAccountActivity>("/Mine/cancelAccount")
        val button = cancel.findViewById<View>(R.id.cancel)
        val box = cancel.findViewById<CheckBox>(R.id.check_box)
        assertFalse(button.isEnabled)
        // Ticking must both enable and select the button, and unticking must clear both, so either
        // flag left on fails the check.
        box.isChecked = true
        assertTrue(button.isEnabled && button.isSelected)
        box.isChecked = false
        assertFalse(button.isEnabled || button.isSelected)
    }

    @Test
    fun confirmingRemovesTheAccountAndOpensTheScaffold() {
        signIn(phone, lostRoutes)
        val cancel = openRoute<CancelAccountActivity>("/Mine/cancelAccount")
        // findBinding works from any view inside the bound layout. The title embeds the signed-in
        // phone number.
        val binding = DataBindingUtil.findBinding<ActivityCancelAccountBinding>(cancel.findViewById(R.id.check_box))!!
        assertEquals("将账号${phone}注销", binding.title.text)
        cancel.findViewById<CheckBox>(R.id.check_box).isChecked = true
        cancel.findViewById<View>(R.id.cancel).performClick()
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
        // server.users is keyed by phone, so after confirming, the entry for this number must be
        // gone.
        assertFalse(server.users.containsKey(phone))
        assertFalse(MMKV.defaultMMKV().getBoolean("is_login", true))
    }
}
