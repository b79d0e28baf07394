/*
 * Holds the vehicle screen's views: the included toolbar as a LayoutToolbarBinding, a RecyclerView
 * and an add control. The subclass supplies them once through the constructor, and each sits in a
 * public final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id'd views of activity_vehicle.
 */
public abstract class ActivityVehicleBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnAdd;

  protected ActivityVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      RecyclerView recyclerView,
      TextView btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.recyclerView = recyclerView;
    this.btnAdd = btnAdd;
  }
}
