/*
 * Lazy delegate that, on first access, inflates a data-binding layout as the activity's content
 * view. It sets the activity as the binding's lifecycle owner and caches the binding for every
 * later read.
 */
package com.pelvivio.smartparking.base

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.Lazy

class ActivityViewBindingDelegate<A : ComponentActivity, V : ViewDataBinding>(
    private val activity: A,
    @LayoutRes private val layoutRes: Int
) : Lazy<V> {

    private var _binding: V? = null

    /**
     * The first read calls setContentView, so it replaces any content view that was set earlier.
     */
    override val value: V
        get() = _binding ?: DataBindingUtil.setContentView<V>(activity, layoutRes).apply {
            lifecycleOwner = activity
            _binding = this
        }

    override fun isInitialized(): Boolean = _binding != null
}

inline fun <reified V: ViewDataBinding> ComponentActivity.viewBindings(@LayoutRes layoutRes: Int): Lazy<V> {
    return ActivityViewBindingDelegate(this, layoutRes)
}
