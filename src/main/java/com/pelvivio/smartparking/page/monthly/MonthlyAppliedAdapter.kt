/*
 * Fills each row of a list of monthly-rent applications with the park name, rule name, plate, a
 * converted apply time and a status label. The renewal button is enabled and fully opaque only for
 * status 1. Its click goes to the base adapter's itemOnClickListener, if one is set, with the row
 * position and record.
 */
package com.pelvivio.smartparking.page.monthly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyAppliedBinding
import com.pelvivio.smartparking.pojo.vo.Monthly
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class MonthlyAppliedAdapter @Inject constructor(): BaseRecyclerViewAdapter<Monthly>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder {
        return BaseRecyclerViewViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recyclerview_item_monthly_applied, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // This cast holds because every holder comes from onCreateViewHolder above, which inflates
        // this layout.
        val binding = holder.binding as RecyclerviewItemMonthlyAppliedBinding
        val monthly = data[position]

        binding.tvParkName.text = monthly.parkinglotName
        binding.tvMonthlyRentType.text = monthly.ruleName
        binding.tvFreePeriod.text = "全天不限时段"
        binding.tvPlate.text = monthly.carLicense
        binding.tvExpiryTime.text = run {
            val fromFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA)
            // The text carries its own zone offset and is shown in GMT+8 below, so
            // 10:00:00.000+0000 shows as 18:00:00, and anything from 16:00 UTC rolls into the next
            // day.
            fromFmt.timeZone = TimeZone.getTimeZone("GMT+0")
            // If parse returns null, the run block yields null and the expiry text is set to null.
            fromFmt.parse(monthly.applyDate)?.let {
                val toFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                toFmt.timeZone = TimeZone.getTimeZone("GMT+8")
                toFmt.format(it)
            }
        }
        // Any status outside 0, 1 and 2 shows an empty label.
        binding.tvExpiryStatus.text = when(monthly.applyStatus) {
            0 -> "审核中"
            1 -> "审核通过"
            2 -> "审核驳回"
            else -> ""
        }
        // Statuses 0 and 2 leave the button disabled and dimmed to half alpha.
        binding.btnRenewal.isEnabled = monthly.applyStatus == 1
        binding.btnRenewal.alpha = if (monthly.applyStatus == 1) 1f else 0.5f

        // The listener is reset on every bind because RecyclerView reuses views. It captures the
        // position and record of this bind.
        binding.btnRenewal.setOnClickListener { itemOnClickListener?.invoke(it, position, monthly) }
    }
}
