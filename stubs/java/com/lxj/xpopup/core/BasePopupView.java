// Stand-in for XPopup's BasePopupView: the popup is a full-window layer added to the activity's decor view,
// with its content inflated from getImplLayoutId() on the first show.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    /** What the builder sets. */
    public static class Options {
        /**
         * Never read in this stub, so a dismissed popup is kept whole; XPopup destroys the popup
         * after dismissing it when this is set.
         */
        public boolean destroyOnDismiss;
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public PopupPosition popupPosition = PopupPosition.Left;
        public XPopupCallback callback;
    }

    public Options options = new Options();
    protected final FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(contentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, gravity()));
        setOnClickListener(v -> {
            if (options.callback != null) options.callback.onClickOutside(this);
            if (options.dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window. */
    protected int gravity() {
        return Gravity.CENTER;
    }

    protected int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    protected void addContent(View content) {
        contentContainer.addView(content);
    }

    /**
     * Shows at once, with no show animation, and reports onShow before returning; XPopup reports
     * onShow only after its animation ends.
     */
    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            created = true;
            onCreate();
            if (options.callback != null) options.callback.onCreated(this);
        }
        if (options.callback != null) options.callback.beforeShow(this);
        setBackgroundColor(options.hasShadowBg ? Color.argb(128, 0, 0, 0) : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity().getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        showing = true;
        if (options.callback != null) options.callback.onShow(this);
        return this;
    }

    /**
     * Removes the popup and reports onDismiss at once; XPopup plays its dismiss animation first
     * and reports onDismiss after it.
     */
    public void dismiss() {
        if (!showing) return;
        if (options.callback != null) options.callback.beforeDismiss(this);
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
        if (options.callback != null) options.callback.onDismiss(this);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            boolean handled = options.callback != null && options.callback.onBackPressed(this);
            if (!handled && options.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
