/*
 * Opens the invoice, coupon and lease screens by their routes and checks that each shows its title
 * and that its back button finishes it. The coupon screen must also show its empty-state tip.
 */
package com.pelvivio.smartparking.page

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.page.coupon.CouponActivity
import com.pelvivio.smartparking.page.invoice.InvoiceActivity
import com.pelvivio.smartparking.page.lease.LeaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaceholderScreensTest : AppTest() {

    @Test
    fun invoiceCouponAndLeaseShowTheirTitleAndGoBack() {
        val coupon = openRoute<CouponActivity>("/Mine/coupon")
        assertEquals("暂无优惠券", coupon.findViewById<TextView>(R.id.tips).text)
        // The coupon screen is reused here rather than opened twice, so the back check runs on the
        // same instance whose tip was read.
        val screens = listOf<Pair<Activity, String>>(
            openRoute<InvoiceActivity>("/Mine/invoice") to "电子发票",
            coupon to "我的优惠",
            openRoute<LeaseActivity>("/Portal/lease") to "车位租赁")
        // Back is clicked on each screen in turn; isFinishing turns true once finish() is called,
        // without waiting for the screen to be destroyed.
        for ((screen, title) in screens) {
            assertEquals(title, screen.findViewById<TextView>(R.id.title).text)
            screen.findViewById<View>(R.id.back).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
