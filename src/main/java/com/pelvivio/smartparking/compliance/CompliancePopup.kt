/*
 * Centered consent dialog with protocol and privacy-policy links plus agree and decline buttons.
 * Link taps only reach the callback; each button tells the callback, saves the choice through
 * ComplianceHelper, then closes.
 */
package com.pelvivio.smartparking.compliance

import android.content.Context
import android.widget.TextView
import com.pelvivio.smartparking.R
import com.lxj.xpopup.core.CenterPopupView

class CompliancePopup(val mContext: Context): CenterPopupView(mContext) {

    /**
     * Optional; with none set, the buttons still save the choice and close.
     */
    private var callback: Callback? = null

    interface Callback{
        fun agree(isAgree: Boolean)
        fun protocol()//协议
        fun privacyPolicy()//隐私政策
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_protocol_policy
    }
    /**
     * Views are looked up here because the layout from getImplLayoutId is inflated by now.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.protocolLink).setOnClickListener {
            callback?.protocol()
        }
        findViewById<TextView>(R.id.privacyPolicy).setOnClickListener {
            callback?.privacyPolicy()
        }
        findViewById<TextView>(R.id.agree).setOnClickListener {
            callback?.agree(true)
            ComplianceHelper.agreeCompliance(mContext, true)
            dismiss()
        }
        findViewById<TextView>(R.id.dontAgree).setOnClickListener {
            callback?.agree(false)
            ComplianceHelper.agreeCompliance(mContext, false)
            dismiss()
        }
    }
}
