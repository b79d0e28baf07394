/*
 * Holds the seven id'd views of a charging-site list item: title, fast and slow remainder,
 * description, address, distance, and nav. The subclass constructor supplies them in that order,
 * and each is then a fixed public field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_parking_charge.
 */
public abstract class RecyclerviewItemParkingChargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView fastRemainder;

  @NonNull
  public final TextView slowRemainder;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * nav is typed as View, so it can take click listeners or visibility changes, but text needs a
   * cast.
   */
  @NonNull
  public final View nav;

  protected RecyclerviewItemParkingChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView fastRemainder,
      TextView slowRemainder,
      TextView description,
      TextView address,
      TextView distance,
      View nav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fastRemainder = fastRemainder;
    this.slowRemainder = slowRemainder;
    this.description = description;
    this.address = address;
    this.distance = distance;
    this.nav = nav;
  }
}
