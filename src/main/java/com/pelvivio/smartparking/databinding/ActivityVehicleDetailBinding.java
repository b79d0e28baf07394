/*
 * Holds the vehicle detail screen's views: the included toolbar as its own binding, a content text
 * view and a delete control. Each sits in a public final field, set once by the constructor from
 * views that a subclass looks up.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_vehicle_detail.
 */
public abstract class ActivityVehicleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  protected ActivityVehicleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TextView content,
      TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.content = content;
    this.delete = delete;
  }
}
