/*
 * Builds the guide activity and checks its four-page banner, the go button that opens the
 * scaffold, and the loading popup that follows events. Robolectric's main looper is advanced by
 * hand, so page scrolls, delayed finishes and event handling happen only inside idle or idleFor.
 */
package com.pelvivio.smartparking.page.scaffold

import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.screenOf
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GuideActivityTest : AppTest() {

    private val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun guideShowsFourPagesAndNextWalksThem() {
        // The guide flag in MMKV is already true straight after setup, before any page is walked.
        assertTrue(MMKV.defaultMMKV().getBoolean("guide", false))
        val banner = guide.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(4, banner.realCount)
        // Each next click moves one page once the looper runs a second; after three clicks
        // currentItem reads 4 and the next card is gone on the last page.
        repeat(3) {
            assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.next_card).visibility)
            guide.findViewById<View>(R.id.next).performClick()
            mainLooper.idleFor(Duration.ofSeconds(1))
        }
        assertEquals(4, banner.currentItem)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.next_card).visibility)
    }

    @Test
    fun goAsksForTheScaffoldAndFinishes() {
        guide.findViewById<View>(R.id.go).performClick()
        assertEquals(screenOf("/Scaffold/scaffold"), lostRoutes.nextAsked())
        // Finishing is checked only after the looper has run for 500 ms.
        mainLooper.idleFor(Duration.ofMillis(500))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun loadingPopupFollowsTheLoadingEvents() {
        // Each emit is launched on lifecycleScope, so the looper is idled before the popup's
        // isShow is read.
        guide.lifecycleScope.launch { FlowEventBus.with<Boolean>("showLoading").emit(true) }
        mainLooper.idle()
        assertTrue(guide.loading.isShow)
        guide.lifecycleScope.launch { FlowEventBus.with<Boolean>("dismissLoading").emit(true) }
        mainLooper.idle()
        assertFalse(guide.loading.isShow)
    }
}
