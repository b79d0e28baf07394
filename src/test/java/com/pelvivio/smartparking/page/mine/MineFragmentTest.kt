/*
 * Checks the "mine" fragment hosted on its route. Its header prompts for sign-in when no user is
 * stored and otherwise shows the stored nickname, reloading when the user_info event is emitted on
 * FlowEventBus. The four-column grid and the menu each open their routes. Route checks click rows
 * and read, in click order, what lostRoutes recorded as asked for, and the is_login flag in MMKV
 * decides whether the user counts as signed in.
 */
package com.pelvivio.smartparking.page.mine

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.hostFragment
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.screenOf
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.waitFor
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MineFragmentTest : AppTest() {

    /**
     * Clicks every row from first to last and returns the route recorded for each click, so the
     * result lines up with the adapter's order.
     */
    private fun clickAll(list: RecyclerView): List<String?> {
        return (0 until list.adapter!!.itemCount).map {
            list.row(it).performClick()
            lostRoutes.nextAsked()
        }
    }

    @Test
    fun signedOutTheHeaderAsksToSignIn() {
        val mine = hostFragment("/Mine/mine")
        val nickname = mine.requireView().findViewById<TextView>(R.id.nickname)
        assertEquals("请登录", nickname.text)
        nickname.performClick()
        assertEquals(LoginActivity::class.java.name, lostRoutes.nextAsked())
    }

    @Test
    fun theGridAndTheMenuOpenTheirRoutesAndSignedOutTheAccountOnesOpenLogin() {
        val view = hostFragment("/Mine/mine").requireView()
        val speedy = view.findViewById<RecyclerView>(R.id.speedy)
        val menu = view.findViewById<RecyclerView>(R.id.menu)
        val login = LoginActivity::class.java.name
        assertEquals(4, (speedy.layoutManager as GridLayoutManager).spanCount)
        // Signed out, the first two entries of each list open LoginActivity instead of their own
        // route, while the last two open normally.
        assertEquals(listOf(login, login) + listOf("/Mine/invoice", "/Mine/coupon").map(::screenOf), clickAll(speedy))
        assertEquals(listOf(login, login) + listOf("/Mine/about", "/Mine/setting").map(::screenOf), clickAll(menu))
        // Setting only the flag, without any stored user data, is enough to change where the
        // account entries lead.
        MMKV.defaultMMKV().putBoolean("is_login", true)
        assertEquals(listOf("/Mine/wallet", "/Mine/order", "/Mine/invoice", "/Mine/coupon").map(::screenOf), clickAll(speedy))
        assertEquals(listOf("/Mine/vehicle", "/Mine/order", "/Mine/about", "/Mine/setting").map(::screenOf), clickAll(menu))
    }

    @Test
    fun theHeaderShowsTheStoredUserAndReloadsOnTheUserInfoEvent() {
        signIn("13800138000", lostRoutes)
        val mine = hostFragment("/Mine/mine")
        val nickname = mine.requireView().findViewById<TextView>(R.id.nickname)
        assertEquals("停车用户", nickname.text)
        val user = Gson().fromJson(MMKV.defaultMMKV().getString("user_info", ""), User::class.java)
        // Only the stored nickname changes here; the header does not show it until the event below
        // is emitted.
        MMKV.defaultMMKV().putString("user_info", Gson().toJson(user.copy(nickname = "新名字")))
        // The emit runs in the fragment's own lifecycle scope, and waitFor then gives the
        // collector time to reload the header.
        mine.lifecycleScope.launch { FlowEventBus.with<Boolean>("user_info").emit(true) }
        assertTrue(waitFor { nickname.text == "新名字" })
    }
}
