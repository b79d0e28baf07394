/*
 * Binds paged Order items into rows of recyclerview_item_order, showing the order number, car
 * number, order time and a formatted payment amount. PagingDataAdapter receives the pages and uses
 * diffCallback to decide which rows change; onCreateViewHolder inflates the binding and
 * onBindViewHolder fills it. Each row's copy button puts the order number on the clipboard, and
 * the shared clipboard listener in the companion object answers with the toast.
 */
package com.pelvivio.smartparking.page.order

import android.content.ClipboardManager
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemOrderBinding
import com.pelvivio.smartparking.pojo.vo.Order
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

class OrderAdapter: PagingDataAdapter<Order, BaseRecyclerViewViewHolder>(diffCallback) {

    /**
     * HTML template with a single %.2f slot for the amount, so an ordermoney of 12.5 renders as
     * 12.50 between the coloured currency sign and the payment label.
     */
    private val amount = "<font color=#f7b11f>￥</font><font color=#f7b11f> %.2f </font><font color=#33363e>（微信支付）</font>"

    init {
        // All adapters share one listener, registered once, and it toasts on any clipboard change,
        // not only on the copy button here.
        ClipboardUtils.removeChangedListener(copied)
        ClipboardUtils.addChangedListener(copied)
    }

    companion object {
        private val copied = ClipboardManager.OnPrimaryClipChangedListener {
            ToastUtils.showLong("复制成功")
        }

        private val diffCallback = object : DiffUtil.ItemCallback<Order>() {
            // Identity here is full equality, so an order with any changed field counts as a
            // different item rather than as an update of the same row.
            override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Order,
                newItem: Order
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        return BaseRecyclerViewViewHolder(
            DataBindingUtil.inflate<RecyclerviewItemOrderBinding>(
                LayoutInflater.from(parent.context), R.layout.recyclerview_item_order, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet, and the row is then left as
        // it was.
        val order = getItem(position) ?: return
        // The cast holds because onCreateViewHolder only ever inflates this binding.
        val binding = holder.binding as RecyclerviewItemOrderBinding
        binding.order.text = order.orderno
        binding.vehicle.text = order.carno
        binding.payDate.text = order.ordertime
        binding.payAmount.text = Html.fromHtml(String.format(amount, order.ordermoney), Html.FROM_HTML_MODE_LEGACY)
        // The click copies whatever binding.order shows, which is the orderno set above.
        binding.copy.setOnClickListener {
            ClipboardUtils.copyText(binding.order.text)
        }
    }
}
