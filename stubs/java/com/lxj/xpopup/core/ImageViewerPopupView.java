// Stand-in for XPopup's ImageViewerPopupView: the popup that an image loader serves; the app opens none.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
