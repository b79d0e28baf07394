/*
 * Checks the news tab's WebView. It loads the news page and sends each link on that page to the
 * in-app browser with the title for that kind of news, while the news page itself loads in place.
 * Its "android" JavaScript bridge also opens the browser.
 */
package com.pelvivio.smartparking.page.news

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.assertBrowserOpened
import com.pelvivio.smartparking.hostFragment
import com.pelvivio.smartparking.browser.BrowserJavascriptInterface
import com.pelvivio.smartparking.util.Constant
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsFragmentTest : AppTest() {

    /**
     * Takes the WebView as the first child of the fragment's container, which is built when the
     * test instance is created.
     */
    private val webView =
        (hostFragment("/News/news") as NewsFragment).requireView().findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView

    /**
     * A minimal main-frame GET request for the given url, used to call the WebViewClient directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theNewsPageLoadsAndItsLinksOpenTheBrowserWithTheirTitles() {
        assertEquals(Constant.NEWS.second, shadowOf(webView).lastLoadedUrl)
        val page = OkHttpClient().newCall(Request.Builder().url(Constant.NEWS.second).build()).execute().body!!.string()
        // Pulls every href from the fetched page and puts Constant.HTML in front of it, turning
        // the page's links into full urls.
        val links = Regex("href=\"([^\"]+)\"").findAll(page).map { Constant.HTML + it.groupValues[1] }.toList()
        val titles = mapOf("/details" to Constant.NEWS_DETAIL.first, "/type" to Constant.NEWS_HOT.first, "/traffic" to Constant.NEWS_TRAFFIC.first)
        // Each of the three kinds of link must appear on the page at least once, so every title
        // gets tested.
        assertEquals(titles.keys, titles.keys.filter { key -> links.any { key in it } }.toSet())
        for (link in links) {
            // true means the WebView does not load the link itself; the browser must then be
            // opened with the title whose path key the link contains.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(link)))
            assertBrowserOpened(titles.entries.first { it.key in link }.value, link)
        }
        // The news page's own url returns false, so it loads inside the WebView.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(Constant.NEWS.second)))
    }

    @Test
    fun thePagesBridgeOpensTheBrowser() {
        // The bridge is registered for the page's scripts under the name "android".
        val bridge = shadowOf(webView).getJavascriptInterface("android") as BrowserJavascriptInterface
        val url = Constant.HTML + "/center/h5/news/details?id=1"
        bridge.goToBrowser(Constant.NEWS_DETAIL.first, url)
        assertBrowserOpened(Constant.NEWS_DETAIL.first, url)
    }
}
