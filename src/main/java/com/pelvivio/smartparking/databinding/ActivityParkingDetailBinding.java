/*
 * Holds the parking-detail screen's views that carry an id as public final fields: back and nav
 * views, text views for the title, address, distance, counts and rules, and two LinearLayouts that
 * group the counts. Unlike the other screens here it has no toolbar binding, so back and title are
 * plain fields. The protected constructor forwards the base arguments and assigns each view once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_parking_detail.
 */
public abstract class ActivityParkingDetailBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView title;

  @NonNull
  public final View nav;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * Exposed as LinearLayout so callers can act on the whole parking-count group, for example its
   * visibility, apart from the count text.
   */
  @NonNull
  public final LinearLayout parkingQuantityLayout;

  @NonNull
  public final TextView parkingQuantity;

  /**
   * The container for the fast and slow counts, kept separate from those two TextViews.
   */
  @NonNull
  public final LinearLayout chargeQuantityLayout;

  @NonNull
  public final TextView fastQuantity;

  @NonNull
  public final TextView slowQuantity;

  @NonNull
  public final TextView rulesDesc;

  /**
   * Eight TextView and LinearLayout parameters alternate with plain Views, so a misordered
   * argument of the same type compiles and misassigns the field.
   */
  protected ActivityParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back,
      TextView title,
      View nav,
      TextView address,
      TextView distance,
      LinearLayout parkingQuantityLayout,
      TextView parkingQuantity,
      LinearLayout chargeQuantityLayout,
      TextView fastQuantity,
      TextView slowQuantity,
      TextView rulesDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.nav = nav;
    this.address = address;
    this.distance = distance;
    this.parkingQuantityLayout = parkingQuantityLayout;
    this.parkingQuantity = parkingQuantity;
    this.chargeQuantityLayout = chargeQuantityLayout;
    this.fastQuantity = fastQuantity;
    this.slowQuantity = slowQuantity;
    this.rulesDesc = rulesDesc;
  }
}
