// Stand-in for XPopup's DrawerPopupView: a popup whose content spans the window's height at the
// edge that the builder's popupPosition names.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    /** Holds the content inflated from getImplLayoutId(). */
    protected final FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = contentContainer;
    }

    @Override
    public BasePopupView show() {
        LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = options.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return super.show();
    }
}
