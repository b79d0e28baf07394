/*
 * Holds the five id'd views of an order list item: TextViews for order, vehicle, pay date and pay
 * amount, plus copy. The subclass constructor passes them in that order, and each stays a public
 * final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_order.
 */
public abstract class RecyclerviewItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView order;

  /**
   * copy is typed as a plain View, so callers can set listeners or visibility on it but cannot set
   * text without a cast.
   */
  @NonNull
  public final View copy;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payAmount;

  protected RecyclerviewItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView order,
      View copy,
      TextView vehicle,
      TextView payDate,
      TextView payAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.order = order;
    this.copy = copy;
    this.vehicle = vehicle;
    this.payDate = payDate;
    this.payAmount = payAmount;
  }
}
