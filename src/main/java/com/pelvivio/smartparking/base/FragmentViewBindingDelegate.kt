/*
 * Lazily inflates a fragment's data binding with the fragment as lifecycle owner, and clears it
 * when that fragment's view is destroyed, so the next read inflates a fresh binding for the new
 * view.
 */
package com.pelvivio.smartparking.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.Lazy

class FragmentViewBindingDelegate<F: Fragment, V: ViewDataBinding>(  private val fragment: F,private val layoutRes: Int): Lazy<V> {

    private var binding: V? = null

    override val value: V
        get() = binding()

    override fun isInitialized(): Boolean {
        return binding != null
    }

    private fun binding():V {
        if (binding != null) {
            return binding!!
        }
        binding = DataBindingUtil.inflate<V>(fragment.layoutInflater, layoutRes,null ,false).apply {
            this.lifecycleOwner = fragment
        }
        // Each inflation registers one callback, which removes itself once it matches, so
        // inflating again after the view is recreated registers anew.
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(Destroy(fragment),false)
        return binding!!
    }

    inner class Destroy(val thisRef: F): FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (thisRef == f) {
                binding = null
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }


}
