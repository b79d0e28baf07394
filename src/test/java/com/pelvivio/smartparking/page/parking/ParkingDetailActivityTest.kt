/*
 * Opens the parking-detail screen by route with a type and an id, then checks what it shows for a
 * lot, a charging station, an unknown type and an unknown id. open() asks ARouter to navigate and
 * then builds the activity from the intent that nextStartedScreen() returns, so the route's extras
 * reach the activity Robolectric creates.
 */
package com.pelvivio.smartparking.page.parking

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.widget.NavPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ParkingDetailActivityTest : AppTest() {

    private fun open(type: String, id: String): Activity {
        ARouter.getInstance().build("/Parking/parkingDetail").withString("type", type).withString("id", id).navigation()
        return Robolectric.buildActivity(ParkingDetailActivity::class.java, nextStartedScreen()).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aLotShowsItsSpacesAndRulesAndNavigates() {
        val detail = open("parking", "pelvivio430602001")
        // The title is filled by a load, so the test waits for it before reading address, quantity
        // and rules.
        assertTrue(waitFor { detail.text(R.id.title) == "滨江园区停车场" })
        assertEquals("滨江路1号", detail.text(R.id.address))
        assertEquals("空余 36 / 共 200", detail.text(R.id.parking_quantity))
        assertEquals("首小时5元，之后每小时2元，每日封顶30元", detail.text(R.id.rules_desc))
        detail.findViewById<View>(R.id.nav).performClick()
        val decor = detail.window.decorView as ViewGroup
        // The navigation popup is expected as the newest child added to the window's decor view.
        assertTrue(decor.getChildAt(decor.childCount - 1) is NavPopup)
    }

    @Test
    fun aStationShowsItsFastAndSlowSpaces() {
        val detail = open("charge", "1")
        assertTrue(waitFor { detail.text(R.id.title) == "滨江园区充电站" })
        assertEquals("空余 3 / 共 8", detail.text(R.id.fast_quantity))
        assertEquals("空余 5 / 共 10", detail.text(R.id.slow_quantity))
        // A station fills separate fast and slow counts and hides the parking-space row.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.parking_quantity_layout).visibility)
    }

    @Test
    fun anUnknownTypeClosesAndAnUnknownLotShowsTheServersMessage() {
        val unknown = open("bus", "1")
        // An unrecognised type finishes the screen at once and toasts; a known type with an
        // unknown id keeps the screen open, leaves the title empty and toasts the server's message
        // naming that id.
        assertTrue(unknown.isFinishing)
        assertTrue(waitFor { latestToast() == "未找到相关信息" })
        val lost = open("parking", "nowhere")
        assertTrue(waitFor { latestToast() == "未找到编号 nowhere" })
        assertEquals("", lost.text(R.id.title))
    }
}
