/*
 * Hosts the parking-list fragment near the seeded lots and checks its listing, sift filter, tabs,
 * pull-to-refresh and navigation popup. The fragment is built in a field initialiser, so
 * standNearTheLots() runs before hostFragment() and the parkingTotal subscription exists before
 * any load can post. The tests read the fragment's parkingAdapter data to see what is listed, and
 * each first waits for four lots before acting on the list.
 */
package com.pelvivio.smartparking.page.parking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.hostFragment
import com.pelvivio.smartparking.row
import com.pelvivio.smartparking.standNearTheLots
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.waitFor
import com.google.gson.Gson
import com.pelvivio.smartparking.pojo.vo.ParkingInfo
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

class ParkingFragmentTest : AppTest() {

    /**
     * The position is set before hostFragment(), so the fragment's first load already sees it.
     */
    private val fragment = run {
        standNearTheLots()
        hostFragment("/Parking/parking") as ParkingFragment
    }
    private val view = fragment.requireView()
    /**
     * Collects every parkingTotal string the fragment posts; one entry is expected per completed
     * load, so the list's size counts loads.
     */
    private val totals = mutableListOf<String>().also { totals ->
        FlowEventBus.with<String>("parkingTotal").collect(fragment) { totals += it }
    }
    /**
     * A getter, so each read fetches the RecyclerView again and sees whichever adapter the current
     * tab has set.
     */
    private val list get() = view.findViewById<RecyclerView>(R.id.recycler_view)

    private fun names() = fragment.parkingAdapter.data.map { it.parkName }

    private fun row(position: Int) = list.row(position)

    @Test
    fun lotsNearThePositionAreListedNearestFirstAndTheTotalPosted() {
        assertTrue(waitFor { names().size == 4 })
        assertEquals(listOf("滨江园区停车场", "人民广场地下停车场", "东湖公园停车场", "火车站南广场停车场"), names())
        val first = row(0)
        assertEquals("36", first.findViewById<TextView>(R.id.remainder).text)
        assertEquals("园区 | 停车费5.0元/首停", first.findViewById<TextView>(R.id.description).text)
        assertEquals("滨江路1号", first.findViewById<TextView>(R.id.address).text)
        // The distance is computed from the stood position, so only its range is pinned, to 0.2x
        // km.
        assertTrue(first.findViewById<TextView>(R.id.distance).text.matches(Regex("0\\.2\\dkm")))
        assertTrue(waitFor { totals == listOf("4") })
    }

    @Test
    fun theSiftFiltersSelfRunLotsAndPullToRefreshReloads() {
        assertTrue(waitFor { names().size == 4 })
        val right = view.findViewById<View>(R.id.right)
        // Clicking right opens the sift layout; choosing an option sets its label, closes the
        // layout and reloads with that filter.
        right.performClick()
        assertTrue(view.findViewById<View>(R.id.sift_layout).isVisible)
        view.findViewById<View>(R.id.self).performClick()
        assertEquals("自营", view.findViewById<TextView>(R.id.right_txt).text)
        assertFalse(view.findViewById<View>(R.id.sift_layout).isVisible)
        assertTrue(waitFor { names() == listOf("滨江园区停车场", "人民广场地下停车场") })
        right.performClick()
        view.findViewById<View>(R.id.all).performClick()
        assertEquals("全部", view.findViewById<TextView>(R.id.right_txt).text)
        assertTrue(waitFor { names().size == 4 })
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // SwipeRefreshLayout offers no public call that fires its listener, so the test reads the
        // private mListener field and calls onRefresh() itself.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // Four totals in all: the first load, the self-run filter, the switch back to all, and
        // this refresh.
        assertTrue(waitFor { totals.size == 4 })
    }

    @Test
    fun theChargeTabListsStationsAndTheOnStreetTabShowsEmpty() {
        assertTrue(waitFor { names().size == 4 })
        val tabs = view.findViewById<TabLayout>(R.id.tab)
        // Tab 2 swaps chargeAdapter into the same RecyclerView, with separate fast and slow counts
        // per station.
        tabs.getTabAt(2)!!.select()
        assertTrue(waitFor { fragment.chargeAdapter.data.size == 2 })
        assertEquals(fragment.chargeAdapter, list.adapter)
        val station = row(0)
        assertEquals("3", station.findViewById<TextView>(R.id.fast_remainder).text)
        assertEquals("5", station.findViewById<TextView>(R.id.slow_remainder).text)
        tabs.getTabAt(1)!!.select()
        // Tab 1 shows the loading popup while it loads, then an empty view with the popup gone.
        assertTrue(fragment.loading.isShow)
        assertTrue(waitFor { view.findViewById<View>(R.id.empty).isVisible })
        assertFalse(fragment.loading.isShow)
    }

    @Test
    fun navOffersTheMapAppsAndStartsTheChosenOne() {
        assertTrue(waitFor { names().size == 4 })
        row(0).findViewById<View>(R.id.nav).performClick()
        val decor = fragment.requireActivity().window.decorView as ViewGroup
        val popup = decor.getChildAt(decor.childCount - 1)
        val apps = popup.findViewById<RecyclerView>(R.id.recycler_view)
        // Three map apps are offered; the first starts a route-plan URI from the stood position to
        // the lot's coordinates and name.
        assertEquals(3, apps.adapter!!.itemCount)
        apps.row(0).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(intent.dataString!!.startsWith("amapuri://route/plan/?sid=&slat=30.6425&slon=104.0431"))
        assertTrue(intent.dataString!!.contains("dlat=30.6431&dlon=104.0452&dname=滨江园区停车场"))
        val children = decor.childCount
        // A lot with no coordinates: tapping nav must add no popup, so the decor's child count
        // stays as it was.
        fragment.parkingAdapter.setData(listOf(Gson().fromJson("{\"parkName\":\"无坐标\"}", ParkingInfo::class.java)))
        fragment.parkingAdapter.notifyDataSetChanged()
        row(0).findViewById<View>(R.id.nav).performClick()
        assertEquals(children, decor.childCount)
    }
}
