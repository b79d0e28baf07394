package com.pelvivio.smartparking.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a row's binding, which adapters cast to the row layout's binding class.
 */
class BaseRecyclerViewViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
