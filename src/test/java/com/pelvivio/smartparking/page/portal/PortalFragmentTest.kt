/*
 * Drives the home portal fragment, with the platform geocoder swapped for ShadowNearbyGeocoder,
 * and checks its header, ad banner, shortcut grid, user drawer and vehicle cards. portal() hosts
 * the fragment and records each page index posted on the current event, which shows that a cell
 * asked the scaffold to switch pages. Screens the portal opens are read back from lostRoutes in
 * the order asked, and events such as user_info, bindVehicle and deleteVehicle are emitted from
 * the fragment's lifecycleScope to make it reload. Signed-in states come from signIn(), and tests
 * edit the test server's user records directly to change what the next load returns.
 */
package com.pelvivio.smartparking.page.portal

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.hostFragment
import com.pelvivio.smartparking.page.login.LoginActivity
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.screenOf
import com.pelvivio.smartparking.signIn
import com.pelvivio.smartparking.standNearTheLots
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.waitFor
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/** The platform's geocoder, which names one address near any position. */
@Implements(Geocoder::class)
class ShadowNearbyGeocoder {
    /**
     * Ignores the coordinates and maxResults and returns a single address, so the portal's address
     * line reads the same text wherever the test stands.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, "滨江路1号附近") })
}

/**
 * Applies the geocoder shadow to every test here, so the expected address line is fixed by the
 * shadow.
 */
@Config(shadows = [ShadowNearbyGeocoder::class])
class PortalFragmentTest : AppTest() {

    /**
     * One list per test instance, so pages posted by every portal() in a test accumulate in it, in
     * order.
     */
    private val currents = mutableListOf<Int>()

    private fun portal() = (hostFragment("/Portal/portal") as PortalFragment).also {
        FlowEventBus.with<Int>("current").collect(it) { page -> currents += page }
    }

    private fun PortalFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * A view missing from the current layout counts as not shown, without throwing.
     */
    private fun PortalFragment.stateShown(id: Int) = requireView().findViewById<View>(id)?.isShown == true

    /** The parking page, standing near the seed's lots with location allowed, as the scaffold holds it. */
    private fun parkingPage(): View {
        standNearTheLots()
        return hostFragment("/Parking/parking").requireView()
    }

    /** The vehicle card at this position, as the vehicle banner binds it. */
    private fun PortalFragment.card(position: Int): View {
        // Creates and binds a holder straight from vehicleAdapter, so any position can be read
        // without scrolling the banner.
        val holder = vehicleAdapter.createViewHolder(requireView().findViewById<ViewGroup>(R.id.vehicle), 0)
        vehicleAdapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheAddressDateAdsGridAndTotals() {
        parkingPage()
        val portal = portal()
        @Suppress("UNCHECKED_CAST")
        val ads = portal.requireView().findViewById<Banner<String, *>>(R.id.banner).adapter as BannerAdapter<String, *>
        // Two ads are expected from the load; the second is checked by data index 1.
        assertTrue(waitFor { ads.realCount == 2 })
        assertEquals("https://files.parking-service.example/ads/2.png", ads.getData(1))
        val grid = portal.requireView().findViewById<RecyclerView>(R.id.king_kong)
        assertEquals(8, grid.adapter!!.itemCount)
        assertEquals("停车缴费", grid.row(0).text(R.id.content))
        assertTrue(waitFor { portal.text(R.id.parking_count) == "已接入4个" && portal.text(R.id.charge_count) == "已接入2个" })
        assertTrue(waitFor { portal.text(R.id.address) == "滨江路1号附近" })
        // The day line is today's date as yyyy-MM-dd, so the check formats Date() the same way and
        // can't go stale.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()), portal.text(R.id.day))
    }

    @Test
    fun gridCellsAndSectionsOpenTheirScreensAndParkingTabs() {
        val tabs = parkingPage().findViewById<TabLayout>(R.id.tab)
        val portal = portal()
        val grid = portal.requireView().findViewById<RecyclerView>(R.id.king_kong)
        val login = LoginActivity::class.java.name // signed out, the account's own screens open login
        // Signed out, cells 3 to 5 open login while 0, 6 and 7 open their own routes; cells 1 and
        // 2 are left out because they switch the scaffold page instead of opening a screen.
        for ((cell, screen) in mapOf(0 to screenOf("/Mine/orderQuery"), 3 to login, 4 to login,
                5 to login, 6 to screenOf("/Portal/lease"), 7 to screenOf("/Mine/invoice"))) {
            grid.row(cell).performClick()
            assertEquals(screen, lostRoutes.nextAsked())
        }
        grid.row(2).performClick()
        // Cell 2 posts page 1 and selects parking tab 2, cell 1 posts page 1 again and selects tab
        // 0; the charge and parking sections repeat this, so currents gains one entry per click.
        assertTrue(waitFor { currents == listOf(1) && tabs.selectedTabPosition == 2 })
        grid.row(1).performClick()
        assertTrue(waitFor { currents == listOf(1, 1) && tabs.selectedTabPosition == 0 })
        portal.requireView().findViewById<View>(R.id.charge_layout).performClick()
        assertTrue(waitFor { currents.size == 3 && tabs.selectedTabPosition == 2 })
        portal.requireView().findViewById<View>(R.id.parking_layout).performClick()
        assertTrue(waitFor { currents.size == 4 && tabs.selectedTabPosition == 0 })
    }

    @Test
    fun theAvatarOpensTheDrawerWithTheStoredUserAndItsMenu() {
        val user = mutableMapOf<String, Any>("nickname" to "停车用户", "mobile" to "13800138000", "img" to "")
        // The drawer reads the user stored as JSON under user_info in MMKV, so the test writes it
        // there before tapping the avatar.
        MMKV.defaultMMKV().putString("user_info", Gson().toJson(user))
        val portal = portal()
        portal.requireView().findViewById<View>(R.id.avatar).performClick()
        val decor = portal.requireActivity().window.decorView as ViewGroup
        val drawer = decor.getChildAt(decor.childCount - 1)
        assertEquals("停车用户", drawer.text(R.id.nickname))
        assertEquals("13800138000", drawer.text(R.id.phone))
        val menu = drawer.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(7, menu.adapter!!.itemCount)

        user["nickname"] = "新昵称"
        MMKV.defaultMMKV().putString("user_info", Gson().toJson(user))
        // After the stored user is rewritten, the user_info event prompts the already open drawer
        // to read it again.
        portal.lifecycleScope.launch { FlowEventBus.with<Boolean>("user_info").emit(true) }
        assertTrue(waitFor { drawer.text(R.id.nickname) == "新昵称" })

        // Item 4 closes the drawer and, signed out, asks for login; the avatar is then tapped
        // again so item 1 can be shown posting page 1.
        menu.row(4).performClick()
        assertFalse(drawer.isAttachedToWindow)
        assertEquals(LoginActivity::class.java.name, lostRoutes.nextAsked())
        portal.requireView().findViewById<View>(R.id.avatar).performClick()
        menu.row(1).performClick()
        assertTrue(waitFor { currents == listOf(1) })
    }

    @Test
    fun signedOutTheVehicleAreaAsksToSignIn() {
        val portal = portal()
        assertTrue(waitFor { portal.stateShown(R.id.login) })
        portal.requireView().findViewById<View>(R.id.login).performClick()
        assertEquals(LoginActivity::class.java.name, lostRoutes.nextAsked())
    }

    @Test
    fun withNoPlateTheVehicleAreaAsksToBindAndReloadsOnBindDeleteAndRefresh() {
        val phone = "13900000702"
        // This account starts with no bound plate, so the vehicle area shows the bind prompt.
        signIn(phone, lostRoutes)
        val portal = portal()
        assertTrue(waitFor { portal.stateShown(R.id.bind) })
        portal.requireView().findViewById<View>(R.id.bind).performClick()
        assertEquals(screenOf("/Mine/vehicleBind"), lostRoutes.nextAsked())

        // The server's bindcars list is edited in place; the reloads fired by bindVehicle,
        // pull-to-refresh and deleteVehicle show one plate, then two, then none, which brings the
        // bind prompt back.
        val plates = server.users[phone]!!["bindcars"] as MutableList<Any>
        plates += mapOf("carno" to "川A6D888", "isverified" to 0)
        portal.lifecycleScope.launch { FlowEventBus.with<Boolean>("bindVehicle").emit(true) }
        assertTrue(waitFor { portal.vehicleAdapter.realCount == 1 && !portal.stateShown(R.id.bind) })

        plates += mapOf("carno" to "川A12345", "isverified" to 1)
        val refresh = portal.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
        // mListener is read directly because the layout gives no public way to fire a refresh.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        assertTrue(waitFor { portal.vehicleAdapter.realCount == 2 })

        plates.clear()
        portal.lifecycleScope.launch { FlowEventBus.with<Boolean>("deleteVehicle").emit(true) }
        assertTrue(waitFor { portal.stateShown(R.id.bind) })
    }

    @Test
    fun eachPlateHasACardWithItsStopAndFeeAndPaysThatStop() {
        signIn("13800138000", lostRoutes)
        val portal = portal()
        // The fee is filled after the plate count, so the wait covers both before any card is
        // read.
        assertTrue(waitFor { portal.vehicleAdapter.realCount == 2 && portal.card(0).text(R.id.amount).isNotEmpty() })
        val parked = portal.card(0)
        assertEquals("川A12345", parked.text(R.id.license_plate))
        assertEquals("滨江园区停车场", parked.text(R.id.location))
        // The first plate has a stop with a 9.00 fee, and its payment button opens order detail
        // for that stop.
        assertEquals("9.00", parked.text(R.id.amount))
        assertTrue(parked.findViewById<View>(R.id.payment).isVisible)
        parked.findViewById<View>(R.id.payment).performClick()
        assertEquals(screenOf("/Mine/orderDetail"), lostRoutes.nextAsked())

        // A plate with no stop has no fee to pay.
        val away = portal.card(1)
        assertEquals("川A6D888", away.text(R.id.license_plate))
        assertEquals("车辆未入场", away.text(R.id.location))
        assertFalse(away.findViewById<View>(R.id.payment).isVisible)
    }
}
