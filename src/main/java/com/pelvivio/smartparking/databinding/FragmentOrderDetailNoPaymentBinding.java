/*
 * Abstract binding for fragment_order_detail_no_payment exposing seven TextViews and three fields
 * typed only as View: preview, clean and confirm. Its constructor forwards component, root and
 * observable-field count to ViewDataBinding, then stores each view.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of fragment_order_detail_no_payment.
 */
public abstract class FragmentOrderDetailNoPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView enterDate;

  @NonNull
  public final TextView outDate;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tips;

  /**
   * Typed as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View preview;

  @NonNull
  public final View clean;

  @NonNull
  public final View confirm;

  /**
   * Seven TextViews arrive in a row and then three Views; a subclass that passes same-typed
   * arguments in the wrong order still compiles but binds the wrong view to a field.
   */
  protected FragmentOrderDetailNoPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      TextView licensePlate,
      TextView amount,
      TextView enterDate,
      TextView outDate,
      TextView duration,
      TextView tips,
      View preview,
      View clean,
      View confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.licensePlate = licensePlate;
    this.amount = amount;
    this.enterDate = enterDate;
    this.outDate = outDate;
    this.duration = duration;
    this.tips = tips;
    this.preview = preview;
    this.clean = clean;
    this.confirm = confirm;
  }
}
