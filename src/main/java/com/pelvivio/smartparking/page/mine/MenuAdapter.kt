/*
 * Binds a list of MenuBO items into rows inflated from recyclerview_item_mine_menu, each with an
 * icon loaded by Coil, a text label and a divider line. onCreateViewHolder wraps the binding in
 * the shared holder, and onBindViewHolder casts it back, so both methods must use the same binding
 * type. Row taps go to the base adapter's itemOnClickListener with the view, position and item.
 */
package com.pelvivio.smartparking.page.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemMineMenuBinding
import com.pelvivio.smartparking.pojo.bo.MenuBO
import javax.inject.Inject

class MenuAdapter @Inject constructor() : BaseRecyclerViewAdapter<MenuBO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val dataBinding = DataBindingUtil.inflate<RecyclerviewItemMineMenuBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_mine_menu,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        val dataBinding = holder.binding as RecyclerviewItemMineMenuBinding
        val item = data[position]
        
        val icon = dataBinding.icon
        Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(item.icon).target(icon).build()
        )
        dataBinding.content.text = item.content
        // The divider is hidden under the last item
        dataBinding.line.isVisible = (position != data.size - 1)
        
        dataBinding.root.setOnClickListener {
            // The position and item are captured when the row is bound, so the listener reports
            // those values until the row is bound again.
            itemOnClickListener?.invoke(it, position, item)
        }
    }
}
