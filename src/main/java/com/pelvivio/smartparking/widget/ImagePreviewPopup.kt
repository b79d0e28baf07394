/*
 * Shows one image full screen and closes on a tap. onCreate binds the layout that the popup base
 * class inflated from getImplLayoutId, then gives url to Coil as the request data so the image
 * view is filled asynchronously.
 */
package com.pelvivio.smartparking.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.PopupImagePreviewBinding
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class ImagePreviewPopup(
    val mContext: Context,
    val url: Any
): FullScreenPopupView(mContext) {
    lateinit var binding: PopupImagePreviewBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_image_preview
    }

    override fun onCreate() {
        super.onCreate()
        //binding必须获得，否则无法更新Ui
        binding = DataBindingUtil.bind(fullPopupContainer[0])!!
        binding.image.let{ image ->
            Coil.imageLoader(image.context).enqueue(
                ImageRequest.Builder(image.context).data(url).target(image).build()
            )
        }

        // The picture itself is the only close control set up here.
        binding.image.setOnClickListener {
            dismiss()
        }
    }
}
