/*
 * Shows each VehicleInfo as a data-bound row that displays its carno. Taps on a row are passed to
 * the itemOnClickListener held by the BaseRecyclerViewAdapter superclass.
 */
package com.pelvivio.smartparking.page.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemVehicleBinding
import com.pelvivio.smartparking.pojo.vo.VehicleInfo
import javax.inject.Inject

class VehicleAdapter @Inject constructor(): BaseRecyclerViewAdapter<VehicleInfo>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerviewItemVehicleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_vehicle, parent, false
        )

        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always puts a RecyclerviewItemVehicleBinding
        // in the holder.
        val binding = holder.binding as RecyclerviewItemVehicleBinding
        val item = data[position]
        binding.content.text = item.carno
        // The lambda keeps the position and item from bind time. If itemOnClickListener is null, a
        // tap does nothing.
        binding.root.setOnClickListener { view ->
            itemOnClickListener?.invoke(
                view,
                position,
                item
            )
        }
    }
}
