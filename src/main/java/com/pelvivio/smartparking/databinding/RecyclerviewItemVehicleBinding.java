/*
 * Holds the one content TextView of a vehicle list item. A subclass constructor passes it in, and
 * it stays a public final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_vehicle.
 */
public abstract class RecyclerviewItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  protected RecyclerviewItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
