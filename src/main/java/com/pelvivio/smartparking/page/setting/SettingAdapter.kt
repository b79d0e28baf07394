/*
 * Binds `MenuBO` items from the base adapter's data into data-bound setting rows. Each row shows
 * the item's content and hides its divider when it is the last one. Clicks are forwarded to the
 * inherited `itemOnClickListener` with the view, position and item.
 */
package com.pelvivio.smartparking.page.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemSettingBinding
import com.pelvivio.smartparking.pojo.bo.MenuBO
import javax.inject.Inject

class SettingAdapter @Inject constructor(): BaseRecyclerViewAdapter<MenuBO>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder {
        val binding: RecyclerviewItemSettingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_setting,
            parent, false
        )
        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewViewHolder,
        position: Int
    ) {
        val  binding = holder.binding as RecyclerviewItemSettingBinding
        val data = getData()[position]
        binding.content.text = data.content
        // The `else` branch is needed because a recycled view may still carry `INVISIBLE` from an
        // earlier bind; with three items, only position 2 hides its line.
        if (position == getData().size - 1) {
            binding.line.visibility = View.INVISIBLE
        }
        else {
            binding.line.visibility = View.VISIBLE
        }
        // The listener is reassigned on every bind; when `itemOnClickListener` is null, the tap is
        // ignored.
        binding.root.setOnClickListener {
            itemOnClickListener?.invoke(it, position, data)
        }
    }
}
