/*
 * Checks that the about screen shows its version string and that its first two menu rows open the
 * user agreement and the privacy agreement, in that order.
 */
package com.pelvivio.smartparking.page.about

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.assertBrowserOpened
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Test

class AboutActivityTest : AppTest() {

    @Test
    fun showsTheVersionAndItsRowsOpenTheAgreements() {
        val about = openRoute<AboutActivity>("/Mine/about")
        assertEquals("V1.0", about.findViewById<TextView>(R.id.version).text)
        val menu = about.findViewById<RecyclerView>(R.id.menu)
        // withIndex pairs row 0 with USER_PROTOCOL and row 1 with PRIVACY_PROTOCOL; each pair's
        // two parts are what assertBrowserOpened checks the browser against.
        for ((row, agreement) in listOf(Constant.USER_PROTOCOL, Constant.PRIVACY_PROTOCOL).withIndex()) {
            menu.row(row).performClick()
            assertBrowserOpened(agreement.first, agreement.second)
        }
    }
}
