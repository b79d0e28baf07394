/*
 * Holds the order-detail screen's toolbar binding and a FrameLayout named fragmentContainer as
 * public final fields, both assigned once in the protected constructor after the base arguments go
 * to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_order_detail.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.fragmentContainer = fragmentContainer;
  }
}
