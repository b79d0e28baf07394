/*
 * Exposes the park name, rent type, free period, plate and expiry time TextViews and the renewal
 * view of one recyclerview_item_monthly row, stored once by a subclass constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_monthly.
 */
public abstract class RecyclerviewItemMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvMonthlyRentType;

  @NonNull
  public final TextView tvFreePeriod;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final View btnRenewal;

  /**
   * Same order as the applied-row binding, without expiry status; because five TextViews come in a
   * row, a reordered call still compiles but mislabels the fields.
   */
  protected RecyclerviewItemMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvParkName,
      TextView tvMonthlyRentType,
      TextView tvFreePeriod,
      TextView tvPlate,
      TextView tvExpiryTime,
      View btnRenewal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParkName = tvParkName;
    this.tvMonthlyRentType = tvMonthlyRentType;
    this.tvFreePeriod = tvFreePeriod;
    this.tvPlate = tvPlate;
    this.tvExpiryTime = tvExpiryTime;
    this.btnRenewal = btnRenewal;
  }
}
