/*
 * Lets a fragment declare its data binding with by viewBindings(layoutId), backed by
 * FragmentViewBindingDelegate.
 */
package com.pelvivio.smartparking.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.Lazy

fun <V : ViewDataBinding> Fragment.viewBindings(@LayoutRes layoutRes: Int): Lazy<V> {
    return FragmentViewBindingDelegate<Fragment, V>(this, layoutRes)
}
