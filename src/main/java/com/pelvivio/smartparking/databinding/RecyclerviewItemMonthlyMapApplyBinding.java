/*
 * Exposes the title, address, remainder and distance TextViews of one
 * recyclerview_item_monthly_map_apply row as final fields set once by a subclass constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_monthly_map_apply.
 */
public abstract class RecyclerviewItemMonthlyMapApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView remainder;

  @NonNull
  public final TextView distance;

  /**
   * All four parameters are TextViews, so their order here is the only thing tying each view to
   * its field.
   */
  protected RecyclerviewItemMonthlyMapApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView address,
      TextView remainder,
      TextView distance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.address = address;
    this.remainder = remainder;
    this.distance = distance;
  }
}
