/*
 * Implements XPopup's image-loader interface for its image viewer popup.
 */
package com.pelvivio.smartparking.wrapper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import java.io.File

class CoilImageLoader : XPopupImageLoader {
    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {
        TODO("Not yet implemented")
    }

    /**
     * Returning null reports that no local file is available for the given uri.
     */
    override fun getImageFile(context: Context, uri: Any): File? {
        return null
    }

    /**
     * The snapshot view is left as it is.
     */
    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
    }
}
