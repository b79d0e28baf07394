// Stand-in for XPopup's CenterPopupView: a popup whose content sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    /** Holds the content inflated from getImplLayoutId(). */
    protected final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = contentContainer;
    }
}
