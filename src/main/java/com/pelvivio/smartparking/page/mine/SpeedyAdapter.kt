/*
 * Binds MenuBO items into rows inflated from recyclerview_item_mine_speedy, each showing a
 * Coil-loaded icon and a text label, with no divider handling. The holder is created with
 * RecyclerviewItemMineSpeedyBinding, and onBindViewHolder casts holder.binding back to that type,
 * so both methods must keep the same layout. Taps reach the base class's itemOnClickListener,
 * which may be null.
 */
package com.pelvivio.smartparking.page.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemMineSpeedyBinding
import com.pelvivio.smartparking.pojo.bo.MenuBO
import javax.inject.Inject

class SpeedyAdapter @Inject constructor() : BaseRecyclerViewAdapter<MenuBO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        val dataBinding = DataBindingUtil.inflate<RecyclerviewItemMineSpeedyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_mine_speedy,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        val dataBinding = holder.binding as RecyclerviewItemMineSpeedyBinding
        val item = data[position]
        
        val icon = dataBinding.icon
        // The request is queued rather than run inline, so the icon can appear after the row is
        // already on screen.
        Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(item.icon).target(icon).build()
        )
        dataBinding.content.text = item.content
        
        dataBinding.root.setOnClickListener {
            itemOnClickListener?.invoke(it, position, item)
        }
    }
}
