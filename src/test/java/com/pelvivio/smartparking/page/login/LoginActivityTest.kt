/*
 * Exercises the login screen against the test server: the agreement links, fetching an SMS code,
 * the checks made before a code is fetched or a login is sent, and what a successful login stores
 * in MMKV. fetchCode is the shared first step. It clears any code the server holds for the phone,
 * asks for one through the screen and returns the code the server recorded, which later tests type
 * back in. Toast checks reset the toast shadow before each click, so only toasts from that click
 * count.
 */
package com.pelvivio.smartparking.page.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.assertBrowserOpened
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.screenOf
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginActivityTest : AppTest() {

    /**
     * This is a property initializer, and JUnit creates a new instance for each test, so every
     * test gets a new login screen.
     */
    private val login = openRoute<LoginActivity>("/Login/login")
    private val phone = "13800138000"

    private fun fill(phoneText: String, codeText: String = "", ticked: Boolean = true) {
        login.findViewById<EditText>(R.id.phone).setText(phoneText)
        login.findViewById<EditText>(R.id.code).setText(codeText)
        // ticked defaults to true, so only the agreement check has to untick it.
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = ticked
    }

    private fun toastAfterClicking(id: Int): String? {
        // Resetting first keeps latestToast null until this click produces a toast, so waitFor
        // cannot stop on an older one.
        ShadowToast.reset()
        login.findViewById<View>(id).performClick()
        waitFor { latestToast() != null }
        return latestToast()
    }

    private fun fetchCode(): String {
        // Removing the earlier code means the containsKey wait below succeeds only once this click
        // has reached the server.
        server.codes.remove(phone)
        fill(phone)
        login.findViewById<View>(R.id.fetch_code).performClick()
        assertTrue(waitFor { server.codes.containsKey(phone) })
        return server.codes.getValue(phone)
    }

    @Test
    fun protocolLinksOpenTheBrowser() {
        val text = login.findViewById<TextView>(R.id.tv_protocol).text as Spanned
        // getSpans promises no order, so the links are sorted by where they start in the text to
        // line them up with the user agreement and then the privacy agreement.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)
        for ((link, protocol) in links.zip(listOf(Constant.USER_PROTOCOL, Constant.PRIVACY_PROTOCOL))) {
            link.onClick(login.findViewById(R.id.tv_protocol))
            assertBrowserOpened(protocol.first, protocol.second)
        }
    }

    @Test
    fun fetchCodeCountsDownWhileTheServerSendsACode() {
        fetchCode()
        val fetch = login.findViewById<TextView>(R.id.fetch_code)
        assertFalse(fetch.isEnabled)
        // While disabled, the button shows a seconds count such as "59s" instead of its label.
        assertTrue(fetch.text.matches(Regex("\\d+s")))
    }

    @Test
    fun fetchCodeNeedsTheTickedBoxThenAMobileNumber() {
        // The unticked box is reported first, even though "12345" is also not a valid mobile
        // number.
        fill("12345", ticked = false)
        assertEquals("请阅读并同意《用户服务协议》和《隐私协议》", toastAfterClicking(R.id.fetch_code))
        fill("12345")
        assertEquals("请输入手机号", toastAfterClicking(R.id.fetch_code))
        // Neither rejected click starts the countdown or sends the number to the server.
        assertTrue(login.findViewById<TextView>(R.id.fetch_code).isEnabled)
        assertFalse(server.codes.containsKey("12345"))
    }

    @Test
    fun loginWithTheSentCodeStoresTheSessionAndOpensTheScaffold() {
        val code = fetchCode()
        fill(phone, code)
        login.findViewById<View>(R.id.login).performClick()
        // After a successful login, the next route asked for is the scaffold screen.
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
        val mmkv = MMKV.defaultMMKV()
        assertTrue(mmkv.getBoolean("is_login", false))
        // login_time must be a millisecond timestamp taken within the last minute.
        assertTrue(System.currentTimeMillis() - mmkv.getLong("login_time", 0) < 60_000)
        val user = Gson().fromJson(mmkv.getString("user_info", null), User::class.java)
        assertEquals(phone, user.mobile)
        // The stored user's token and privatekey are also stored separately, under user_token and
        // user_sign.
        assertEquals(user.token, mmkv.getString("user_token", null))
        assertEquals(user.privatekey, mmkv.getString("user_sign", null))
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndAShortOneIsNotSent() {
        val code = fetchCode()
        // A three-digit code is rejected on the screen with the prompt to enter a code, so nothing
        // reaches the server.
        fill(phone, "123")
        assertEquals("请输入验证码", toastAfterClicking(R.id.login))
        // Picks a six-digit code that cannot equal the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        fill(phone, if (code == "000000") "111111" else "000000")
        // The server's own rejection message is shown as the toast.
        assertEquals("验证码错误", toastAfterClicking(R.id.login))
        assertFalse(MMKV.defaultMMKV().getBoolean("is_login", false))
        assertNull(MMKV.defaultMMKV().getString("user_token", null))
    }
}
