/*
 * Shows each charge total from the view model in the chargeCount view, with the count coloured and
 * sized apart from its surrounding text.
 */
package com.pelvivio.smartparking.page.portal

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

suspend fun PortalFragment.observeChargeTotal() {
    viewModel.chargeTotal.collect {
        // The total is stored on the fragment before the inner lambdas hide it behind the built
        // string.
        chargeTotal = it

        // Highlight the count between the prefix and the suffix
        ("已接入$chargeTotal" + "个").let {
            SpannableString(it).apply {
                // The prefix is three characters long, so for a total of 12 both spans cover
                // indexes 3 to 5, end exclusive.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF2468FF")),
                    it.indexOf("已接入") + 3,
                    it.indexOf("个"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(14, true),
                    it.indexOf("已接入") + 3,
                    it.indexOf("个"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.let {
            binding.chargeCount.text = it
        }
    }
}
