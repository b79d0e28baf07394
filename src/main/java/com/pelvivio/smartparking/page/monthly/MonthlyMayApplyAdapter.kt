/*
 * Fills each list row with a MonthlyMayApply's monthly places, name, address and distance from the
 * current location, and forwards taps. The injected LocationUtil gives the current position, read
 * each time a row binds. Taps on the distance view go to the listener set through
 * setNavOnClickListener, and taps on the row go to the inherited itemOnClickListener.
 */
package com.pelvivio.smartparking.page.monthly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyMapApplyBinding
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApply
import com.pelvivio.smartparking.util.DistanceUtil
import javax.inject.Inject

/**
 * 月卡申请地图adapter
 */
class MonthlyMayApplyAdapter @Inject constructor()
    : BaseRecyclerViewAdapter<MonthlyMayApply>() {

    /**
     * Field-injected, so it must be set before any row binds, or the lateinit access throws.
     */
    @Inject
    lateinit var locationUtil: LocationUtil

    /**
     * Defaults to a no-op, so distance taps before setNavOnClickListener do nothing.
     */
    private var navOnClickListener : (MonthlyMayApply) -> Unit = {_ ->}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerviewItemMonthlyMapApplyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_monthly_map_apply,
            parent,
            false)
        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // The cast smart-casts binding for the lines below and throws ClassCastException if the
        // holder holds another binding type.
        holder.binding as RecyclerviewItemMonthlyMapApplyBinding
        val item = data[position]
        //停车场余位
        holder.binding.remainder.text = item.monthlyPlaces.toString()
        //停车场名称
        holder.binding.title.text = item.parkinglotName
        //停车场地址
        holder.binding.address.text = item.address
        //显示距离
        val distance = DistanceUtil.getDistanceDouble(locationUtil.current.value?.latitude ?: 0.0, locationUtil.current.value?.longitude ?: 0.0, item.lat, item.lon)
        // When the location is unknown, the line above measures from 0.0, 0.0. Values above 100
        // are divided by 1000 and shown with a "km" suffix, so 1500 gives "1.50km". Other values
        // get an "m" suffix, so 85.3 gives "85.30m".
        holder.binding.distance.text = if (distance > 100) {
            String.format("%.2f", (distance / 1000)) + "km"
        } else {
            String.format("%.2f", distance) + "m"
        }

        //距离的点击事件
        holder.binding.distance.setOnClickListener {
            // The field is read at click time, so a listener set after binding still applies.
            navOnClickListener(item)
        }

        // The position is captured at bind time and can be stale if the list changes without a
        // rebind.
        holder.binding.root.setOnClickListener { view ->
            itemOnClickListener?.invoke(view, position, item)
        }
    }

    fun setNavOnClickListener(navOnClickListener: (MonthlyMayApply) -> Unit){
        this.navOnClickListener = navOnClickListener
    }

}
