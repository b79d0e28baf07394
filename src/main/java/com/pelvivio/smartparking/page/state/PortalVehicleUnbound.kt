/*
 * Supplies a state view for a LoadingStateView, inflated from a layout whose bind button runs the
 * action given by the caller.
 */
package com.pelvivio.smartparking.page.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvivio.smartparking.R
import com.dylanc.loadingstateview.LoadingStateView

class PortalVehicleUnbound(
    val action: () -> Unit
) : LoadingStateView.ViewDelegate(PortalVehicleUnbound::class.java) {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // With attachToRoot false, the view is not added to parent here but returned, so adding it
        // is left to the caller of onCreateView.
        val contentView = inflater.inflate(R.layout.layout_portal_vehicle_unbound, parent, false)
        contentView.findViewById<TextView>(R.id.bind).setOnClickListener {
            action.invoke()
        }
        return contentView
    }
}
