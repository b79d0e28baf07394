/*
 * Shows parking-lot rows the same way as the charging rows, filling a data-bound layout from the
 * ParkingInfo at each position. Unlike charge rows, the free-space count falls back to 0 instead
 * of blank, and the description includes a start-price fee when one is set. Nav taps go to the
 * stored callback, and row taps go to the inherited item listener.
 */
package com.pelvivio.smartparking.page.parking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemParkingParkingBinding
import com.pelvivio.smartparking.pojo.vo.ParkingInfo
import javax.inject.Inject

class ParkingAdapter @Inject constructor() : BaseRecyclerViewAdapter<ParkingInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RecyclerviewItemParkingParkingBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.recyclerview_item_parking_parking,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        val binding = holder.binding as RecyclerviewItemParkingParkingBinding
        val park: ParkingInfo = data[position]
        // A null, zero or negative idleCnt always shows 0.
        binding.remainder.text = (if((park.idleCnt ?: 0) > 0)  park.idleCnt.toString() else "0")
        binding.title.text = park.parkName ?: ""
        // A null or non-positive startPrice selects the fixed no-fee text; otherwise the price is
        // put into the fee phrase.
        val fee = if((park.startPrice ?: 0.0) > 0) "停车费" + park.startPrice + "元/首停" else "暂无费用信息"
        binding.description.text = (park.mainFormat ?: "") + " | " + fee
        binding.address.text = park.parkAddr ?: ""
        // Values above 100 are divided by 1000 and labelled km, and others stay in m, both with
        // two decimals; a null distance shows 0m.
        binding.distance.text = park.distance?.run {
            return@run if(this > 100)
                String.format("%.2f", this/1000) + "km"
            else
                String.format("%.2f", this) + "m"
        }?:"0m"
        binding.nav.setOnClickListener{
            navOnClickListener.invoke(park)
        }

        binding.root.setOnClickListener {
            itemOnClickListener?.invoke(
                it,
                position,
                park
            )
        }
    }

    /**
     * The no-op default means the nav button does nothing until setNavOnClickListener is called.
     */
    private var navOnClickListener: (ParkingInfo)->Unit = {}

    fun setNavOnClickListener(navOnClickListener: (ParkingInfo)->Unit){
        this.navOnClickListener = navOnClickListener
    }
}
