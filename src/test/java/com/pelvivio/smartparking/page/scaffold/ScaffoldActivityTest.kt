/*
 * Opens the main scaffold through its route and checks the four-tab pager, the list of parks that
 * take payment, the version check with its update popup and APK download, and location start on
 * the parking tab. Tests publish a newer build by changing server.version; the class copies that
 * map at construction and unpublish() writes the copied entries back after each test. openRoute()
 * gives the activity for a route, and popups() lists its popups, from which the update popup is
 * picked.
 */
package com.pelvivio.smartparking.page.scaffold

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.openRoute
import com.pelvivio.smartparking.popups
import com.pelvivio.smartparking.page.mine.MineFragment
import com.pelvivio.smartparking.page.news.NewsFragment
import com.pelvivio.smartparking.page.parking.ParkingFragment
import com.pelvivio.smartparking.page.portal.PortalFragment
import com.pelvivio.smartparking.standNearTheLots
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.waitFor
import com.pelvivio.smartparking.widget.UpdatePopup
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

class ScaffoldActivityTest : AppTest() {

    private val published = HashMap(server.version)

    @After
    fun unpublish() = server.version.putAll(published)

    private fun scaffold() = openRoute<ScaffoldActivity>("/Scaffold/scaffold")

    private val ScaffoldActivity.nav get() = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

    private fun ScaffoldActivity.select(tab: Int) {
        // BottomNavigationView selects by item id, so the id is looked up from the tab's position
        // in the menu.
        nav.selectedItemId = nav.menu.getItem(tab).itemId
    }

    private fun ScaffoldActivity.updatePopup(): UpdatePopup? =
        popups().filterIsInstance<UpdatePopup>().firstOrNull()

    @Test
    fun theFourTabsHoldTheirPagesAndSwitchOnSelectionAndTheCurrentEvent() {
        val scaffold = scaffold()
        val pager = scaffold.findViewById<ViewPager2>(R.id.view_pager_2)
        assertEquals(listOf("首页", "停车", "资讯", "我的"), scaffold.nav.menu.children.map { it.title.toString() }.toList())
        assertEquals(4, scaffold.nav.menu.children.map { it.itemId }.distinct().count())
        // Swiping is off, so pages change only through the bottom bar or the current event.
        assertFalse(pager.isUserInputEnabled)
        // A lambda, so each wait reads the fragment manager again as the pager adds pages.
        val pages = { scaffold.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().map { it.javaClass } }
        assertTrue(waitFor { pages().size == 4 })
        assertEquals(listOf(PortalFragment::class.java, ParkingFragment::class.java, NewsFragment::class.java, MineFragment::class.java), pages())

        scaffold.select(3)
        assertEquals(3, pager.currentItem)
        // Emitting current moves the pager, and the bar's selection follows to the same tab.
        scaffold.lifecycleScope.launch { FlowEventBus.with<Int>("current").emit(2) }
        assertTrue(waitFor { pager.currentItem == 2 })
        assertEquals(scaffold.nav.menu.getItem(2).itemId, scaffold.nav.selectedItemId)

        // Back on the scaffold leaves it open.
        scaffold.onBackPressed()
        assertFalse(scaffold.isFinishing)
    }

    @Test
    fun theParksThatTakePaymentAreKept() {
        // Cleared first, so the match below shows the scaffold fetched the list itself on start.
        Constant.PAYMENT_SUPPORTED = emptyList()
        scaffold()
        assertTrue(waitFor { Constant.PAYMENT_SUPPORTED == listOf("pelvivio430602001", "pelvivio430602010") })
    }

    @Test
    fun aNewerVersionAsksToUpdateAndDownloadsItsApk() {
        // A higher code publishes an update; name feeds the popup title and releaseNotes its
        // subtitle.
        server.version.putAll(mapOf("code" to 2, "name" to "1.1", "releaseNotes" to "找车位更快"))
        val scaffold = scaffold()
        assertTrue(waitFor { scaffold.updatePopup() != null })
        val popup = scaffold.updatePopup()!!
        assertEquals("1.1已发布", popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("找车位更快", popup.findViewById<TextView>(R.id.sub_title).text.toString())
        assertTrue(popup.findViewById<View>(R.id.tvAfterUpdate).isVisible)
        // Neither a tap on the popup nor a back key dismisses it.
        popup.performClick()
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(popup.isShow)

        popup.findViewById<View>(R.id.tvUpdate).performClick()
        assertFalse(popup.isShow)
        // Update closes the popup and downloads the APK into the external cache, named from the
        // package and version name; the file is opened as a zip and its version.json must mention
        // the new version.
        val apk = File(scaffold.externalCacheDir, "com.pelvivio.smartparking.1.1.apk")
        assertTrue(waitFor { apk.exists() })
        ZipFile(apk).use { assertTrue(it.getInputStream(it.getEntry("version.json")).reader().readText().contains("1.1")) }
    }

    @Test
    fun aForcedUpdateOffersNoLaterAndNoNewerVersionShowsNothing() {
        // forcedUpdating hides the later button; once code is set back to 1, a new scaffold shows
        // no popup.
        server.version.putAll(mapOf("code" to 2, "forcedUpdating" to 1))
        val forced = scaffold()
        assertTrue(waitFor { forced.updatePopup() != null })
        assertFalse(forced.updatePopup()!!.findViewById<View>(R.id.tvAfterUpdate).isVisible)

        server.version["code"] = 1
        val current = scaffold()
        assertFalse(waitFor { current.updatePopup() != null })
    }

    @Test
    fun theParkingTabStartsLocationOnceThePermissionsAreGranted() {
        standNearTheLots()
        // Background location and phone state are granted up front; the LOCATION event is expected
        // once, true, on the first selection of tab 1, and not again when tab 1 is selected a
        // second time.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val scaffold = scaffold()
        val located = mutableListOf<Boolean>()
        FlowEventBus.with<Boolean>("LOCATION").collect(scaffold) { located += it }
        scaffold.select(1)
        assertTrue(waitFor { located == listOf(true) })
        scaffold.select(0)
        scaffold.select(1)
        assertFalse(waitFor { located.size > 1 })
        val parking = scaffold.supportFragmentManager.fragments.filterIsInstance<ParkingFragment>().single()
        // Location drives the parking list, which loads the four seeded lots.
        assertTrue(waitFor { parking.parkingAdapter.data.size == 4 })
    }

    @Test
    fun aDeniedPermissionPostsNoLocationAndEachSelectionAsksForTheSameList() {
        val scaffold = scaffold()
        val located = mutableListOf<Boolean>()
        FlowEventBus.with<Boolean>("LOCATION").collect(scaffold) { located += it }
        var previous: ShadowActivity.PermissionsRequest? = null
        repeat(2) {
            scaffold.select(1)
            // Each round waits for a request object different from the last one, showing that
            // every selection of tab 1 asks again for the same three permissions.
            assertTrue(waitFor { shadowOf(scaffold).lastRequestedPermission.let { it != null && it !== previous } })
            val request = shadowOf(scaffold).lastRequestedPermission
            previous = request
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
            // Robolectric shows no system dialog, so the denial is delivered by hand and the
            // looper idled before tab 0 is selected; with every grant denied, no LOCATION event is
            // ever posted.
            scaffold.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            shadowOf(Looper.getMainLooper()).idle()
            scaffold.select(0)
        }
        assertFalse(waitFor { located.isNotEmpty() })
    }
}
