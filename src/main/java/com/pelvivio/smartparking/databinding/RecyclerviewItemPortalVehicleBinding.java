/*
 * Holds the id'd views of a portal vehicle list item: TextViews for license plate, location, date,
 * amount and payment, and a ConstraintLayout Group named amountGroup. The subclass constructor
 * passes them in that order, and each stays a public final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;

/**
 * Holds the id'd views of recyclerview_item_portal_vehicle.
 */
public abstract class RecyclerviewItemPortalVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView payment;

  /**
   * A Group applies its own visibility to every view it references in the ConstraintLayout, so
   * setting amountGroup's visibility changes all of those views together.
   */
  @NonNull
  public final Group amountGroup;

  protected RecyclerviewItemPortalVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licensePlate,
      TextView location,
      TextView date,
      TextView amount,
      TextView payment,
      Group amountGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensePlate = licensePlate;
    this.location = location;
    this.date = date;
    this.amount = amount;
    this.payment = payment;
    this.amountGroup = amountGroup;
  }
}
