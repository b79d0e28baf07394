/*
 * Turns each Monthly record into a row showing park name, rule name, a fixed free-period text,
 * plate and expiry time, and forwards renew-button taps through itemOnClickListener. Rows are
 * inflated with data binding in onCreateViewHolder and filled in onBindViewHolder from the
 * inherited data list.
 */
package com.pelvivio.smartparking.page.monthly

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyBinding
import com.pelvivio.smartparking.pojo.vo.Monthly
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

class MonthlyAdapter @Inject constructor():BaseRecyclerViewAdapter<Monthly>(){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder {
        val binding: RecyclerviewItemMonthlyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_monthly,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(
        holder: BaseRecyclerViewViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The cast holds because onCreateViewHolder only builds holders from this binding type.
        val binding = holder.binding as RecyclerviewItemMonthlyBinding
        val monthly = data[position]
        binding.tvParkName.text = monthly.parkinglotName
        binding.tvMonthlyRentType.text = monthly.ruleName
        binding.tvFreePeriod.text = "全天不限时段"
        binding.tvPlate.text = monthly.carLicense
        // The end date carries its own zone offset and is shown in GMT+8
        binding.tvExpiryTime.text =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .apply { timeZone = TimeZone.getTimeZone("GMT+0") }
                .parse(monthly.endDate)?.let {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .apply { timeZone = TimeZone.getTimeZone("GMT+8") }
                        .format(it)
                }
        // Passes the tapped view, the position from this bind and the record.
        binding.btnRenewal.setOnClickListener { itemOnClickListener?.invoke(it,position,monthly) }
    }


}
