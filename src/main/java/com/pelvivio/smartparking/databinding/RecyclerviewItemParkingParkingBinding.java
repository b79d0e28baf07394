/*
 * Holds the six id'd views of a parking-lot list item: title, remainder, description, address,
 * distance and nav. The subclass constructor supplies them in that order, and each is kept as a
 * public final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_parking_parking.
 */
public abstract class RecyclerviewItemParkingParkingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView remainder;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * nav is the only field typed as a plain View, so setting text on it needs a cast.
   */
  @NonNull
  public final View nav;

  protected RecyclerviewItemParkingParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView remainder,
      TextView description,
      TextView address,
      TextView distance,
      View nav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.remainder = remainder;
    this.description = description;
    this.address = address;
    this.distance = distance;
    this.nav = nav;
  }
}
