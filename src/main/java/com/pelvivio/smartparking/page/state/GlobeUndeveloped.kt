/*
 * Supplies the view that LoadingStateView shows for its GlobeUndeveloped state.
 */
package com.pelvivio.smartparking.page.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivio.smartparking.R
import com.dylanc.loadingstateview.LoadingStateView

class GlobeUndeveloped : LoadingStateView.ViewDelegate(GlobeUndeveloped::class.java) {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passing false returns the inflated view unattached and leaves adding it to
        // LoadingStateView.
        return inflater.inflate(R.layout.layout_globe_undeveloped, parent, false)
    }
}
