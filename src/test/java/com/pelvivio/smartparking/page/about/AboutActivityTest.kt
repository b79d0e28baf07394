package com.pelvivio.smartparking.page.about

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.LostRoutes
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.assertBrowserOpened
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.util.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private val lostRoutes = LostRoutes()

    @After
    fun forgetRoutes() = lostRoutes.forget()

    @Test
    fun showsTheVersionAndItsRowsOpenTheAgreements() {
        ARouter.getInstance().build("/Mine/about").navigation()
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextStartedScreen()).setup().get()
        assertEquals("V1.0", about.findViewById<TextView>(R.id.version).text)
        val menu = about.findViewById<RecyclerView>(R.id.menu)
        menu.measure(0, 0)
        menu.layout(0, 0, 1000, 1000)
        for ((row, agreement) in listOf(Constant.USER_PROTOCOL, Constant.PRIVACY_PROTOCOL).withIndex()) {
            menu.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            assertBrowserOpened(agreement.first, agreement.second)
        }
    }
}
