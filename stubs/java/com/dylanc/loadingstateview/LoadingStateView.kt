// Stand-in for LoadingStateView (com.github.DylanCaiCoding:LoadingStateView, served only by JitPack),
// with only the members the app calls: it wraps a content view so registered state views can replace it.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

class LoadingStateView(private val contentView: View) {

    private val container = FrameLayout(contentView.context)
    private val delegates = ViewDelegatePool()
    private val views = mutableMapOf<Class<*>, View>()

    init {
        // The container takes the content view's place (same index, same layout params) and holds it.
        val parent = contentView.parent as ViewGroup
        val index = parent.indexOfChild(contentView)
        val params = contentView.layoutParams
        parent.removeViewAt(index)
        container.addView(contentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        parent.addView(container, index, params)
    }

    fun register(vararg delegates: ViewDelegate) = this.delegates.register(*delegates)

    /** Shows the state view of [key] (own delegates first, then the global pool), hiding the rest. */
    fun showView(key: Class<*>) {
        val view = views.getOrPut(key) {
            val delegate = checkNotNull(delegates[key] ?: pool[key]) { "No ViewDelegate registered for ${key.name}" }
            delegate.onCreateView(LayoutInflater.from(container.context), container).also { container.addView(it) }
        }
        show(view)
    }

    fun showContentView() = show(contentView)

    private fun show(view: View) {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
    }

    abstract class ViewDelegate(val key: Class<*>) {
        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    class ViewDelegatePool internal constructor() {
        private val delegates = mutableMapOf<Class<*>, ViewDelegate>()

        fun register(vararg delegates: ViewDelegate) = delegates.forEach { this.delegates[it.key] = it }

        internal operator fun get(key: Class<*>): ViewDelegate? = delegates[key]
    }

    companion object {
        private var pool = ViewDelegatePool()

        /** Replaces the global pool with the delegates registered in [block]; every instance can show them. */
        fun setViewDelegatePool(block: ViewDelegatePool.() -> Unit) {
            pool = ViewDelegatePool().apply(block)
        }
    }
}
