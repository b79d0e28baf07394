package com.pelvivio.smartparking

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.browser.BrowserActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds, while calls to the server stand-in finish on their threads. */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(10)
    }
    return false
}

/** The text of the latest toast: ToastUtils shows it in a view of its own. */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The next screen started, once ARouter's interceptors have let it through on their thread. */
fun nextStartedScreen(): Intent? {
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/** Asserts that the next screen started is the browser, with this title and url. */
fun assertBrowserOpened(title: String, url: String) {
    val browser = nextStartedScreen()!!
    assertEquals(BrowserActivity::class.java.name, browser.component?.className)
    assertEquals(title, browser.getStringExtra("title"))
    assertEquals(url, browser.getStringExtra("url"))
}

/**
 * Records the paths that ARouter is asked for and has no screen for yet, from the warning it logs.
 */
class LostRoutes : ILogger {
    val paths = mutableListOf<String>()

    init {
        ARouter.setLogger(this)
    }

    /** ARouter keeps the Application it started with; forgetting it lets the next test's one start it again. */
    fun forget() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    override fun warning(tag: String?, message: String?) {
        Regex("path \\[(.*?)]").find(message.orEmpty())?.let { paths += it.groupValues[1] }
    }

    override fun showLog(isShowLog: Boolean) {}
    override fun showStackTrace(isShowStackTrace: Boolean) {}
    override fun debug(tag: String?, message: String?) {}
    override fun info(tag: String?, message: String?) {}
    override fun error(tag: String?, message: String?) {}
    override fun error(tag: String?, message: String?, e: Throwable?) {}
    override fun monitor(message: String?) {}
    override fun isMonitorMode() = false
    override fun getDefaultTag() = "ARouter"
}
