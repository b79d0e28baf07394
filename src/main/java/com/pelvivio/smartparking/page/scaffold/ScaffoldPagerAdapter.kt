/*
 * Supplies ViewPager2 with fragments from a list the caller fills: position n returns the nth
 * fragment, so the list must be complete before the adapter is attached.
 */
package com.pelvivio.smartparking.page.scaffold

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScaffoldPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

    val fragments = arrayListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
