/*
 * Centered dialog announcing a new app version from a Version object. onCreate fills in the title
 * and notes and hides the later button for forced updates. Both buttons run their optional
 * callback first and then close.
 */
package com.pelvivio.smartparking.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.PopupUpdateBinding
import com.pelvivio.smartparking.pojo.vo.Version
import com.lxj.xpopup.core.CenterPopupView

class UpdatePopup(
    val mContext: Context,
    val version: Version,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
) : CenterPopupView(mContext) {

    lateinit var binding: PopupUpdateBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_update
    }

    override fun onCreate() {
        super.onCreate()
        //binding必须获得，否则无法更新Ui
        binding = DataBindingUtil.bind(centerPopupContainer[0])!!
        //1.更新标题
        binding.tvTitle.text = if (version.name.isBlank()) "新版本已发布" else version.name + "已发布"
        //2.更新说明
        binding.subTitle.text = version.releaseNotes
        // Empty or whitespace-only notes hide the view entirely.
        binding.subTitle.isVisible = version.releaseNotes.isNotBlank()
        // Lets long notes scroll inside the TextView.
        binding.subTitle.movementMethod = ScrollingMovementMethod.getInstance()
        //3.是否强制更新: a forced update offers no "later"
        val forceUpdate = version.forcedUpdating == 1
        // Only forcedUpdating == 1 counts as forced; any other value shows the later option.
        binding.tvAfterUpdate.isVisible = !forceUpdate

        binding.tvAfterUpdate.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.tvUpdate.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

    }

}
