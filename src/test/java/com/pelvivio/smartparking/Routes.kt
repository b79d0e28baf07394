package com.pelvivio.smartparking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.browser.BrowserActivity
import com.pelvivio.smartparking.compliance.ComplianceHelper
import com.pelvivio.smartparking.page.about.AboutActivity
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.wxapi.WXPayEntryActivity
import com.pelvivio.smartparking.wxapi.WxHelper
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.ServerStandIn

/** Runs the main looper until the condition holds, while calls to the server stand-in finish on their threads. */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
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

/** The device stands near the seed's lots, with location allowed. */
fun standNearTheLots() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationManager = app.getSystemService(LocationManager::class.java)
    for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
        shadowOf(locationManager).setProviderEnabled(provider, true)
        shadowOf(locationManager).simulateLocation(Location(provider).apply { latitude = 30.6425; longitude = 104.0431 })
    }
}

/** Opens a route the way the app does and builds the screen it starts. */
inline fun <reified T : Activity> openRoute(path: String): T {
    ARouter.getInstance().build(path).navigation()
    val intent = nextStartedScreen()!!
    assertEquals(T::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The class name of the screen a path opens, or the path itself while no screen has it. */
fun screenOf(path: String): String = try {
    ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name
} catch (e: NoRouteFoundException) {
    path
}

/** Adds a route's fragment, alone, to a Hilt screen of the app. */
fun hostFragment(path: String): Fragment {
    val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build(path).navigation() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Signs in on the login screen with the code that the server stand-in sends; the login opens the scaffold. */
fun signIn(phone: String, lostRoutes: LostRoutes, beforeLogin: (Activity) -> Unit = {}) {
    val server = ServerStandIn.start()
    val login = openRoute<LoginActivity>("/Login/login")
    login.findViewById<EditText>(R.id.phone).setText(phone)
    login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
    server.codes.remove(phone) // a code an earlier test asked for and left unused
    login.findViewById<View>(R.id.fetch_code).performClick()
    assertTrue(waitFor { server.codes.containsKey(phone) })
    login.findViewById<EditText>(R.id.code).setText(server.codes[phone])
    beforeLogin(login)
    login.findViewById<View>(R.id.login).performClick()
    assertTrue(waitFor { MMKV.defaultMMKV().getBoolean("is_login", false) })
    assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
}

/** Presses keys of the screen's plate keyboard, each key by its code: a character's own code, or -5 to delete. */
fun Activity.pressPlateKeys(vararg codes: Int) {
    val keyboard = findViewById<KeyboardView>(R.id.keyboardView)
    val listener = ReflectionHelpers.callInstanceMethod<KeyboardView.OnKeyboardActionListener>(keyboard, "getOnKeyboardActionListener")
    codes.forEach { listener.onKey(it, null) }
}

/** Types a plate on the screen's plate keyboard. */
fun Activity.typePlate(plate: String) = pressPlateKeys(*plate.map { it.code }.toIntArray())

/** The popups showing over a screen: each is a layer of its own in the window. */
fun Activity.popups() = (window.decorView as ViewGroup).children

/** A list's row at this position, once the list is laid out as a screen lays it out. */
fun RecyclerView.row(position: Int): View {
    measure(0, 0)
    layout(0, 0, 1000, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Asserts that the next screen started is the browser, with this title and url. */
fun assertBrowserOpened(title: String, url: String) {
    val browser = nextStartedScreen()!!
    assertEquals(BrowserActivity::class.java.name, browser.component?.className)
    assertEquals(title, browser.getStringExtra("title"))
    assertEquals(url, browser.getStringExtra("url"))
}

/** The WeChat SDK registered, as the app registers it once the user agrees to the privacy terms. */
fun registerWeChat() {
    ComplianceHelper.agreeCompliance(RuntimeEnvironment.getApplication(), true)
    assertTrue(waitFor { runCatching { WxHelper.getInstance().getWxAppId() }.isSuccess })
}

/** A payment result, delivered the way WeChat delivers one: through the SDK's channel to WXPayEntryActivity. */
fun deliverPayResult(errCode: Int) {
    val app = RuntimeEnvironment.getApplication()
    val token = "com.tencent.mm.openapi.token" // the token that WeChat's messages to an app carry
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = WXPayEntryActivity::class.java.name
        this.token = token
        bundle = Bundle().also {
            PayResp().apply { this.errCode = errCode }.toBundle(it)
            it.putString("wx_token_key", token)
        }
    })
    Robolectric.buildActivity(WXPayEntryActivity::class.java, nextStartedScreen()).setup()
}

/** A test of the app under Robolectric; ARouter forgets the test's Application after it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val server: ServerStandIn = ServerStandIn.start()
    protected val lostRoutes = LostRoutes()

    /** UtilCode keeps the Application it first saw, an earlier test's; a new process hands it this one. */
    @Before
    fun startUtilCode() = Utils.init(RuntimeEnvironment.getApplication())

    @After
    fun forgetRoutes() = lostRoutes.forget()

    /**
     * The screens of a test outlive it, and their collectors would keep every later event waiting:
     * the app's event buses start afresh for the next test.
     */
    @After
    fun forgetEvents() = ReflectionHelpers.getStaticField<MutableMap<*, *>>(FlowEventBus::class.java, "busMap").clear()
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

    /** The next screen started, or else the next path asked for that has no screen yet. */
    fun nextAsked(): String? {
        var started: Intent? = null
        waitFor {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            started != null || paths.size > asked
        }
        return started?.component?.className ?: paths.getOrNull(asked)?.also { asked++ }
    }

    private var asked = 0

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
