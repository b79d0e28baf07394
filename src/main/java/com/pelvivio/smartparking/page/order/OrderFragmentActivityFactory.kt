/*
 * Supplies the host activity's default ViewModel factory as a function, usable where a `() ->
 * ViewModelProvider.Factory` is expected.
 */
package com.pelvivio.smartparking.page.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderFragmentActivityFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    /**
     * The activity is looked up on each call, and `requireActivity` throws `IllegalStateException`
     * if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
