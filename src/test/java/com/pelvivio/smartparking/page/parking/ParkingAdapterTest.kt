/*
 * Binds one ParkingInfo parsed from JSON through a fresh ParkingAdapter and checks how its
 * distance and idle count are formatted in the row.
 */
package com.pelvivio.smartparking.page.parking

import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.pelvivio.smartparking.AppTest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.pojo.vo.ParkingInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ParkingAdapterTest : AppTest() {

    /**
     * Builds an adapter holding only this item, creates a holder under a throwaway FrameLayout
     * with view type 0 and binds position 0, so each call inspects a newly bound row.
     */
    private fun row(json: String) = ParkingAdapter().run {
        setData(listOf(Gson().fromJson(json, ParkingInfo::class.java)))
        val holder = onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        onBindViewHolder(holder, 0)
        holder.itemView
    }

    private fun text(json: String, id: Int) = row(json).findViewById<TextView>(id).text.toString()

    @Test
    fun distancesAbove100MetresReadInKilometres() {
        assertEquals("100.00m", text("{\"distance\":100}", R.id.distance))
        assertEquals("2.50km", text("{\"distance\":2500}", R.id.distance))
        // A JSON object with no distance field is expected to show 0m, so an absent value is
        // formatted like zero.
        assertEquals("0m", text("{}", R.id.distance))
    }

    @Test
    fun idleCountsBelowOneReadZero() {
        assertEquals("0", text("{\"idleCnt\":-3}", R.id.remainder))
        assertEquals("7", text("{\"idleCnt\":7}", R.id.remainder))
    }
}
