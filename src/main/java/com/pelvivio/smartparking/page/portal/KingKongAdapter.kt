/*
 * Shows a list of MenuBO entries as rows, each with an icon loaded by Coil from the entry's icon
 * value and its content text. Rows are inflated through data binding and wrapped in
 * BaseRecyclerViewViewHolder. A tap on a row is passed to the itemOnClickListener inherited from
 * BaseRecyclerViewAdapter, together with the position and the entry.
 */
package com.pelvivio.smartparking.page.portal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemPortalKingKongBinding
import com.pelvivio.smartparking.pojo.bo.MenuBO
import javax.inject.Inject

class KingKongAdapter @Inject constructor() : BaseRecyclerViewAdapter<MenuBO>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder {
        val binding: RecyclerviewItemPortalKingKongBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_portal_king_kong,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds every holder from this same layout
        // binding.
        val itemBinding: RecyclerviewItemPortalKingKongBinding = holder.binding as RecyclerviewItemPortalKingKongBinding
        val model: MenuBO = data[position]
        val icon = itemBinding.icon
        // Coil loads the image in the background and sets it on the icon view when the request
        // finishes.
        Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(model.icon).target(icon).build()
        )
        itemBinding.content.text = model.content

        // The listener is looked up only when the row is tapped, so it can be set after binding.
        // The position and model are the ones captured at this bind, and a null listener makes the
        // tap do nothing.
        itemBinding.root.setOnClickListener {
            itemOnClickListener?.invoke(it, position, model)
        }
    }
}
