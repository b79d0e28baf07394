/*
 * Shows each "parkingTotal" event from FlowEventBus in the parkingCount view, with the count
 * coloured and enlarged.
 */
package com.pelvivio.smartparking.page.portal

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.pelvivio.smartparking.util.FlowEventBus

fun PortalFragment.observeParkingTotal() {
    FlowEventBus.with<String>("parkingTotal").collect(this) {
        // The value is stored on the fragment; inside let and apply, it refers to the built string
        // instead.
        parkingTotal = it
        // Highlight the count between the prefix and the suffix
        ("已接入$parkingTotal" + "个").let {
            SpannableString(it).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF2468FF")),
                    it.indexOf("已接入") + 3,
                    it.indexOf("个"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Passing true makes AbsoluteSizeSpan read 14 as dp. Both spans share one range,
                // so for "已接入7个" they cover only index 3.
                setSpan(
                    AbsoluteSizeSpan(14, true),
                    it.indexOf("已接入") + 3,
                    it.indexOf("个"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.let {
            binding.parkingCount.text = it
        }
    }
}
