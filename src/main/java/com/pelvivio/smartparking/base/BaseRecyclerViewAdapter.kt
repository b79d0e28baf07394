/*
 * Base adapter that holds the item list and a click callback; the list size is the item count. The
 * JvmName renames let getData and setData exist beside the property accessors. itemOnClickListener
 * is lateinit, so reading it before setItemOnClickListener throws.
 */
package com.pelvivio.smartparking.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: All adapters extend this class
 */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewViewHolder>() {
    //设置原始数据集.
    @get:JvmName("data")
    @set:JvmName("assignData")
    var data: List<T> = emptyList()
    //item点击事件
    @set:JvmName("assignItemOnClickListener")
    lateinit var itemOnClickListener: (View, Int, T) -> Unit

    fun getData(): List<T> = data

    /**
     * Only the reference is replaced, with no notify call, so the RecyclerView redraws only after
     * the caller notifies it.
     */
    fun setData(data: List<T>) {
        this.data = data
    }

    fun setItemOnClickListener(itemOnClickListener: (View, Int, T) -> Unit) {
        this.itemOnClickListener = itemOnClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
