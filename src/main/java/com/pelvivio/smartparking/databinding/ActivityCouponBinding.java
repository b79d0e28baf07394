/*
 * Exposes activity_coupon's two included layouts, the toolbar and the empty layout, as their own
 * bindings; ActivityCouponBindingImpl binds each and passes them through the constructor to these
 * final fields.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_coupon.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final LayoutGlobeEmptyBinding empty;

  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      LayoutGlobeEmptyBinding empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.empty = empty;
  }
}
