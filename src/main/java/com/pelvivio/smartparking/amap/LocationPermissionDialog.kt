/*
 * Centered XPopup dialog that shows the location-permission prompt layout. An optional subtitle
 * replaces the layout's text, and each button runs its optional callback before closing the
 * dialog.
 */
package com.pelvivio.smartparking.amap

import android.content.Context
import android.widget.TextView
import com.pelvivio.smartparking.R
import com.lxj.xpopup.core.CenterPopupView

class LocationPermissionDialog(
    context: Context,
    private val subTitle: String? = null,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_map_permissions_prompt
    }

    override fun onCreate() {
        super.onCreate()
        // Without a subtitle, the layout's own text stays as it is.
        subTitle?.also { findViewById<TextView>(R.id.subTitle).text = it }
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            // The callback runs first, and the dialog is then dismissed whether or not a callback
            // was given.
            onCancel?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

}
