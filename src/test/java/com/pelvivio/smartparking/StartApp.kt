package com.pelvivio.smartparking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvivio.smartparking.page.scaffold.SplashscreenActivity
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.ServerStandIn

/**
 * The README's start command: starts the app under Robolectric from its launcher activity, prints
 * each screen's texts, saves a PNG of it in target/screens, and goes on the way a first start does;
 * then it signs in with the code that the server stand-in, started first, prints.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        ServerStandIn.start()
        val lostRoutes = LostRoutes()
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        show(splash, "1-splash")
        val agree = splash.window.decorView.findViewById<View>(R.id.agree) ?: return
        agree.performClick()
        val guide = open(nextStartedScreen() ?: return println("Asked for: ${lostRoutes.paths}"))
        show(guide, "2-guide")
        guide.findViewById<View>(R.id.go).performClick()
        show(open(nextStartedScreen() ?: return println("Go asks for: ${lostRoutes.paths}")), "3-scaffold")
        signInAndShow(System.getProperty("phone") ?: "13800138000", lostRoutes)
    }

    /** Builds the screen that an intent the app started names. */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Signs in on the login screen with the code that the server stand-in prints. */
    private fun signInAndShow(phone: String, lostRoutes: LostRoutes) {
        signIn(phone, lostRoutes) { show(it, "4-login") }
        for (key in listOf("is_login", "login_time", "user_info", "user_token", "user_sign")) {
            println("Stored $key: ${MMKV.defaultMMKV().all[key]}")
        }
    }

    private fun show(activity: Activity, name: String) {
        repeat(20) { // images load on other threads
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
