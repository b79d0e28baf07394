/*
 * Draws each MenuBO as a settings-style row showing its content text, with a divider under every
 * row but the last. Row taps go to the base adapter's itemOnClickListener with the view, position
 * and item.
 */
package com.pelvivio.smartparking.page.about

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

class AboutAdapter @Inject constructor(): BaseRecyclerViewAdapter<MenuBO>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        return BaseRecyclerViewViewHolder(DataBindingUtil.inflate<RecyclerviewItemSettingBinding>(LayoutInflater.from(parent.context), R.layout.recyclerview_item_setting, parent, false))
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        val binding = holder.binding as RecyclerviewItemSettingBinding
        val bo = data[position]
        binding.content.text = bo.content

        // With two items, only position 1 hides its divider. INVISIBLE keeps the divider's space,
        // so all rows stay the same height. The else branch resets recycled holders that were last
        // bound as the final row.
        if(position == data.size - 1) {
            binding.line.visibility = View.INVISIBLE
        }else {
            binding.line.visibility = View.VISIBLE
        }

        // The position and item are captured at bind time. Because the call is null-safe, a tap
        // before a listener is set does nothing.
        binding.root.setOnClickListener {
            itemOnClickListener?.invoke(it, position, bo)
        }
    }
}
