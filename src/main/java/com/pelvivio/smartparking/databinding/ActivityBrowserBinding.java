/*
 * Exposes activity_browser's toolbar binding and the FrameLayout that BrowserActivity fills with
 * its web view as final fields; ActivityBrowserBindingImpl supplies both through the constructor,
 * which passes the root on to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_browser.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final FrameLayout container;

  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.container = container;
  }
}
