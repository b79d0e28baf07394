/*
 * Checks the wallet screen for a signed-in account. It shows the server's balance and the account
 * number, lets exactly one recharge choice be selected at a time, and rejects an empty or zero
 * custom amount with a toast. A valid amount opens a popup instead of recharging.
 */
package com.pelvivio.smartparking.page.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WalletActivityTest : AppTest() {

    @Test
    fun showsTheBalanceOfTheSignedInAccount() {
        signIn("13800138000", lostRoutes)
        val wallet = openRoute<WalletActivity>("/Mine/wallet")
        // The balance is awaited because it arrives after the screen opens. It is shown with two
        // decimals.
        assertTrue(waitFor { wallet.findViewById<TextView>(R.id.balance).text == "25.50" })
        assertEquals("充值账号：13800138000", wallet.findViewById<TextView>(R.id.account).text)
    }

    @Test
    fun confirmNeedsAnAmountAboveZeroThenShowsTheUpgradePopup() {
        signIn("13800138000", lostRoutes)
        val wallet = openRoute<WalletActivity>("/Mine/wallet")
        val choices = listOf(R.id.recharge10_layout, R.id.recharge50_layout, R.id.recharge100_layout,
            R.id.recharge120_layout, R.id.recharge150_layout, R.id.recharge_custom).map { wallet.findViewById<View>(it) }
        choices[1].performClick()
        // Selecting one preset leaves every other choice unselected.
        assertEquals(listOf(false, true, false, false, false, false), choices.map { it.isSelected })
        val custom = choices[5] as EditText
        custom.requestFocus()
        // Focusing the custom field selects it and clears the preset chosen just before.
        assertEquals(listOf(false, false, false, false, false, true), choices.map { it.isSelected })
        val confirm = wallet.findViewById<View>(R.id.confirm)
        val content = { wallet.window.decorView.findViewById<TextView>(R.id.tv_content) }
        for (amount in listOf("", "0")) {
            // Clears earlier toasts, so a toast left from the previous round cannot satisfy this
            // round's wait.
            ShadowToast.reset()
            custom.setText(amount)
            confirm.performClick()
            assertTrue(waitFor { latestToast() == "请输入金额" })
            // No popup may appear for a rejected amount.
            assertNull(content())
        }
        custom.setText("30")
        confirm.performClick()
        // The wait's result is not checked, but the next line fails on null text if the popup
        // never appears.
        waitFor { content() != null }
        assertEquals("余额功能升级中，敬请期待", content()?.text)
    }
}
