/*
 * Covers finding a car's current stop by plate, the stop's detail screen with payment, and the
 * paged list of the user's orders. The detail screen is reached by navigating with the plate in a
 * carNo extra and building the screen from the recorded intent. Constant.PAYMENT_SUPPORTED decides
 * whether a park offers payment, and the tests set it before opening the screen. Payment outcomes
 * are fed in through deliverPayResult.
 */
package com.pelvivio.smartparking.page.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.deliverPayResult
import com.pelvivio.smartparking.latestToast
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.popups
import com.pelvivio.smartparking.registerWeChat
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.typePlate
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.widget.ImagePreviewPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class OrderTest : AppTest() {

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen.
     */
    private fun detailScreen(plate: String): ActivityController<OrderDetailActivity> {
        ARouter.getInstance().build("/Mine/orderDetail").withString("carNo", plate).navigation()
        // Builds the screen from the intent the navigation recorded and runs it through setup.
        return Robolectric.buildActivity(OrderDetailActivity::class.java, nextStartedScreen()).setup()
    }

    private fun detail(plate: String) = detailScreen(plate).get()

    /**
     * Null-safe, so a view missing from the layout reads as null rather than failing the test.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aPlateWithAStopOpensItsDetailAndAnyOtherShowsTheServersMessage() {
        val query = openRoute<OrderQueryActivity>("/Mine/orderQuery")
        val confirm = query.findViewById<View>(R.id.confirm)
        // typePlate adds characters to what is already typed: seven characters leave confirm
        // disabled, and the eighth enables it.
        query.typePlate("川B5432")
        assertFalse(confirm.isEnabled)
        query.typePlate("1")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val detail = nextStartedScreen()!!
        assertEquals(OrderDetailActivity::class.java.name, detail.component?.className)
        // The full eight-character plate is handed to the detail screen as carNo.
        assertEquals("川B54321", detail.getStringExtra("carNo"))

        val other = openRoute<OrderQueryActivity>("/Mine/orderQuery")
        other.typePlate("川C00000")
        other.findViewById<View>(R.id.confirm).performClick()
        // For a plate with no stop, the server's message is shown as a toast.
        assertTrue(waitFor { latestToast() == "车辆 川C00000 无在场记录" })
    }

    @Test
    fun aSupportedParkShowsTheStopToPayAndItsEntryImage() {
        // Marks only this park as offering payment; Constant.PAYMENT_SUPPORTED is shared state, so
        // every test that depends on it sets it first.
        Constant.PAYMENT_SUPPORTED = listOf("pelvivio430602001")
        val screen = detailScreen("川A12345")
        assertTrue(waitFor { screen.get().text(R.id.amount) == "9.00" })
        // Recreated, the screen still holds one fragment.
        screen.recreate()
        val detail = screen.get()
        assertTrue(waitFor { detail.text(R.id.amount) == "9.00" })
        // After recreation only one fragment may sit in the container, not the restored one plus a
        // newly added one.
        assertEquals(1, detail.supportFragmentManager.fragments.count { it.id == R.id.fragment_container })
        assertEquals("滨江园区停车场", detail.text(R.id.name))
        assertEquals("川A12345", detail.text(R.id.license_plate))
        assertEquals("2小时15分钟", detail.text(R.id.duration))
        assertEquals("缴费后请在15分钟内离场，否则会产生新的费用", detail.text(R.id.tips))
        detail.findViewById<View>(R.id.preview).performClick()
        assertTrue(detail.popups().any { it is ImagePreviewPopup })
        // Clean asks for confirmation, and confirming in the dialog finishes the screen.
        detail.findViewById<View>(R.id.clean).performClick()
        detail.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun anotherParkShowsTheStopWithoutPaymentAndAFailureCloses() {
        Constant.PAYMENT_SUPPORTED = listOf("pelvivio430602001")
        val unsupported = detail("川B54321")
        assertTrue(waitFor { unsupported.text(R.id.name) == "人民广场地下停车场" })
        assertEquals("川B54321", unsupported.text(R.id.license_plate))
        // This park is not in PAYMENT_SUPPORTED, so no pay button is shown.
        assertEquals(null, unsupported.findViewById<View>(R.id.confirm))

        val none = detail("川C00000")
        // With no stop, the screen shows the server's message and closes itself.
        assertTrue(waitFor { none.isFinishing })
        assertEquals("车辆 川C00000 无在场记录", latestToast())
    }

    @Test
    fun payCreatesAnUnpaidOrderAndOnlyASuccessResultClosesTheDetail() {
        val phone = "13900001001"
        // A fresh number, so its order list holds only the order made here.
        signIn(phone, lostRoutes)
        registerWeChat()
        Constant.PAYMENT_SUPPORTED = listOf("pelvivio430602001")
        val detail = detail("川A12345")
        assertTrue(waitFor { detail.text(R.id.amount) == "9.00" })
        detail.findViewById<View>(R.id.confirm).performClick()
        @Suppress("UNCHECKED_CAST")
        val orders = { server.users[phone]!!["orders"] as List<Map<String, Any>>? }
        assertTrue(waitFor { orders()?.size == 1 })
        // The new order starts unpaid, with the 9.00 fee as its order amount.
        assertEquals(0, orders()!![0]["status"])
        assertEquals(9.0, orders()!![0]["ordermoney"])

        deliverPayResult(-2)
        assertTrue(waitFor { latestToast() == "支付失败，请重试" })
        assertFalse(detail.isFinishing)
        deliverPayResult(0)
        assertTrue(waitFor { detail.isFinishing })
        // The success result closes the screen but leaves the stored order's status at 0.
        assertEquals(0, orders()!![0]["status"])
    }

    @Test
    fun theOrderListPagesTwentyAtATimeToItsEndAndCopiesANumber() {
        signIn("13800138000", lostRoutes)
        val orders = openRoute<OrderActivity>("/Mine/order")
        val pager = orders.findViewById<ViewPager2>(R.id.view_pager_2)
        val lists = { orders.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().map { it.requireView().findViewById<RecyclerView>(R.id.recycler_view) } }
        // Waits for both tabs' lists and for a full first page of at least 20 orders.
        assertTrue(waitFor { lists().size == 2 && lists()[0].adapter!!.itemCount >= 20 })
        val parking = lists()[0]
        // Scrolling near the end of the first page loads the next page, which holds the last 5 of
        // the 25 orders.
        parking.scrollToPosition(19)
        assertTrue(waitFor { parking.adapter!!.itemCount == 25 })
        parking.scrollToPosition(24)
        // At the end nothing more loads, so the wait times out and returns false.
        assertFalse(waitFor { parking.adapter!!.itemCount > 25 })
        assertTrue(waitFor { lists()[1].adapter!!.itemCount == 2 })

        parking.scrollToPosition(0)
        val row = parking.row(0)
        // The list starts with the newest order.
        assertEquals("20261125000025", row.findViewById<TextView>(R.id.order).text)
        assertEquals("川A12345", row.findViewById<TextView>(R.id.vehicle).text)
        assertEquals("2026-11-25 18:00:00", row.findViewById<TextView>(R.id.pay_date).text)
        // The amount is shown with a currency sign, two decimals and the payment method.
        assertEquals("￥ 9.00 （微信支付）", row.findViewById<TextView>(R.id.pay_amount).text.toString())
        val toasts = ShadowToast.shownToastCount()
        row.findViewById<View>(R.id.copy).performClick()
        assertTrue(waitFor { latestToast() == "复制成功" })
        // Both tabs' lists are open, and a copy still toasts once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // Copying does not switch tabs.
        assertEquals(0, pager.currentItem)

        // Refreshed past the first page, a newer order comes first and the rest follow in order.
        @Suppress("UNCHECKED_CAST")
        val stored = server.users.getValue("13800138000")["orders"] as MutableList<MutableMap<String, Any>>
        // The copy at index 0 gets a later order number, which makes it the newest stored order.
        stored.add(0, HashMap(stored[0]).apply { put("orderno", "20261126000026") })
        // The refresh happens while the list is scrolled past the first page, and all 26 orders
        // must come back.
        parking.scrollToPosition(24)
        (parking.adapter as OrderAdapter).refresh()
        assertTrue(waitFor { parking.adapter!!.itemCount == 26 })
        val numbers = (parking.adapter as OrderAdapter).snapshot().items.map { it.orderno }
        // The extra order is removed from the shared store before the assertion, so a failure does
        // not leave it behind for other tests.
        stored.removeAt(0)
        // The order numbers all have the same length, so sorting them as strings matches numeric
        // order, newest first.
        assertEquals(numbers.sortedDescending(), numbers)
    }
}
