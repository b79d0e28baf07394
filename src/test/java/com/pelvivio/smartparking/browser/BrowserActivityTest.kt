/*
 * Opens the browser route with the privacy protocol's title and url as extras. It builds the
 * started activity from the intent that ARouter produced. It then checks the title text, the url
 * loaded into the WebView, and that back finishes the screen.
 */
package com.pelvivio.smartparking.browser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.nextStartedScreen
import com.pelvivio.smartparking.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BrowserActivityTest : AppTest() {

    @Test
    fun showsTheTitleLoadsTheUrlAndBackCloses() {
        ARouter.getInstance().build("/Browser/browserActivity")
            .withString("title", Constant.PRIVACY_PROTOCOL.first)
            .withString("url", Constant.PRIVACY_PROTOCOL.second).navigation()
        // nextStartedScreen waits until the interceptors let the navigation through, and the
        // activity is then built from that intent.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, nextStartedScreen()).setup().get()
        assertEquals(Constant.PRIVACY_PROTOCOL.first, browser.findViewById<TextView>(R.id.title).text)
        // The WebView is read as the container's first child. Any other view placed first would
        // make this cast fail.
        val webView = browser.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView
        assertEquals(Constant.PRIVACY_PROTOCOL.second, shadowOf(webView).lastLoadedUrl)
        browser.findViewById<View>(R.id.back).performClick()
        assertTrue(browser.isFinishing)
    }
}
