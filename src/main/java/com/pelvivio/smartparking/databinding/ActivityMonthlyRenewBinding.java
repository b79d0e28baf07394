/*
 * Gives the renew screen's views that carry an id as public final fields: the toolbar binding,
 * text views for the park, the plate, the renewal begin and end and two amount texts, a
 * NumbersView and a pay view. The protected constructor forwards the first three arguments to
 * ViewDataBinding and stores each view exactly once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelvivio.smartparking.widget.NumbersView;

/**
 * Holds the id'd views of activity_monthly_renew.
 */
public abstract class ActivityMonthlyRenewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvRenewalBegin;

  @NonNull
  public final TextView tvRenewalEnd;

  /**
   * The layout element at this id must be a NumbersView or a subclass of it, or the subclass's
   * cast fails.
   */
  @NonNull
  public final NumbersView layoutNums;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed only as View, so clicking it is available but button-specific methods need a cast.
   */
  @NonNull
  public final View btnPay;

  /**
   * Four TextViews in a row precede layoutNums and two more follow it, so argument order alone
   * decides which text view lands in which field.
   */
  protected ActivityMonthlyRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TextView tvParkName,
      TextView tvCarPlate,
      TextView tvRenewalBegin,
      TextView tvRenewalEnd,
      NumbersView layoutNums,
      TextView tvAmountDue,
      TextView tvPrice,
      View btnPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvParkName = tvParkName;
    this.tvCarPlate = tvCarPlate;
    this.tvRenewalBegin = tvRenewalBegin;
    this.tvRenewalEnd = tvRenewalEnd;
    this.layoutNums = layoutNums;
    this.tvAmountDue = tvAmountDue;
    this.tvPrice = tvPrice;
    this.btnPay = btnPay;
  }
}
