/*
 * Keeps a BottomNavigationView and a ViewPager2 in step, treating menu item N and page N as the
 * same screen. attach runs the optional config hook first, records each menu item's index, and
 * then wires both directions: a page change checks the matching menu item, and a tapped item moves
 * the pager to its index.
 */
package com.pelvivio.smartparking.wrapper

import android.view.MenuItem
import androidx.core.view.forEachIndexed
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 将 [BottomNavigationView] 与 [ViewPager2] 对接起来的中介器
 *
 * @param smoothScroll scrollTo 时是否有滚动效果，默认否
 * @param config 在 [attach] 前的可选扩展操作，比如 [ViewPager2.setOffscreenPageLimit]
 */
class BottomNavigationViewMediator(
    private val bottomNavigationView: BottomNavigationView,
    private val viewPager2: ViewPager2,
    private val smoothScroll: Boolean = false,
    private val config: ((bottomNavigationView: BottomNavigationView, viewPager2: ViewPager2) -> Unit)? = null
) {
    /**
     * This map is filled once in attach, so items added to the menu afterwards are missing from it
     * and tapping one of them throws.
     */
    private val map = mutableMapOf<MenuItem, Int>()

    fun attach() {
        config?.invoke(bottomNavigationView, viewPager2)
        val menu = bottomNavigationView.menu
        menu.forEachIndexed { index, item ->
            map[item] = index
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swiping to page 2 checks menu item 2. If the pager has more pages than the menu
                // has items, getItem throws.
                bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })

        bottomNavigationView.setOnItemSelectedListener { item ->
            viewPager2.setCurrentItem(
                map[item] ?: error("there is no element corresponding to ${item.title}"),
                smoothScroll
            )
            true
        }
    }
}
