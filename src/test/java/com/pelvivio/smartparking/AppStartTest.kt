/*
 * Checks what starting the Application sets up: MMKV defaults, the login interceptor in ARouter's
 * index, and the two global state views. It also checks that the stored privacy consent decides
 * whether the WeChat helper gets registered. relaunch runs attach and onCreate again on a new
 * Application over the same storage, so that launch reads whatever was encoded before it. The
 * @Before step clears WxHelper's singleton, so each test's registration check starts unregistered.
 */
package com.pelvivio.smartparking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.dylanc.loadingstateview.LoadingStateView
import com.pelvivio.smartparking.page.state.GlobeEmpty
import com.pelvivio.smartparking.page.state.GlobeUndeveloped
import com.pelvivio.smartparking.router.LoginInterceptor
import com.pelvivio.smartparking.wxapi.WxHelper
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

class AppStartTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun forgetWeChat() {
        // WxHelper is a process-wide singleton; each test starts as a new process would.
        ReflectionHelpers.setStaticField(WxHelper::class.java, "INSTANCE", null)
    }

    /**
     * True once getInstance().getWxAppId() completes without throwing.
     */
    private fun wxRegistered() = runCatching { WxHelper.getInstance().getWxAppId() }.isSuccess

    /** Starts the Application again over the same storage, as the next launch of the app does. */
    private fun relaunch() = SmartParkingApplication().apply {
        ReflectionHelpers.callInstanceMethod<Any>(this, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        onCreate()
    }

    @Test
    fun startSetsUpStorageRoutingAndStateViews() {
        assertTrue(app is SmartParkingApplication)
        val mmkv = MMKV.defaultMMKV()
        // Each key is read with a default of 0, so a missing key fails the check. The expected
        // values are cid 1, ver 3 and client 1.
        assertEquals(listOf(1, 3, 1), listOf("cid", "ver", "client").map { mmkv.getInt(it, 0) })

        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val interceptors = ReflectionHelpers.getStaticField<Map<Int, Class<*>>>(warehouse, "interceptorsIndex")
        assertTrue(interceptors.values.contains(LoginInterceptor::class.java))

        // The content view is placed inside a parent, and the state views are then looked up in
        // that parent.
        val parent = FrameLayout(app).apply { addView(View(context)) }
        val state = LoadingStateView(parent.getChildAt(0))
        state.showView(GlobeEmpty::class.java)
        assertEquals(View.VISIBLE, parent.findViewWithTag<View>("layout/layout_globe_empty_0").visibility)
        state.showView(GlobeUndeveloped::class.java)
        // Showing a second state hides the first instead of removing it, so the empty view is
        // still found, with GONE.
        assertEquals(View.GONE, parent.findViewWithTag<View>("layout/layout_globe_empty_0").visibility)
        assertEquals(View.VISIBLE, parent.findViewWithTag<View>("layout/layout_globe_undeveloped_0").visibility)
    }

    @Test
    fun storedConsentDecidesWhetherSdksStart() {
        // No consent stored: the choice is stored as declined and no SDK starts.
        assertFalse(MMKV.defaultMMKV().decodeBool("compliance", true))
        assertFalse(wxRegistered())

        MMKV.defaultMMKV().encode("compliance", true)
        relaunch()
        // Registration may finish on another thread, so the check polls every 20 ms for up to 10
        // seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!wxRegistered() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("wx0000000000000000", WxHelper.getInstance().getWxAppId())
    }
}
