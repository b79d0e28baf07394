/*
 * Abstract binding for fragment_portal that exposes thirteen views: an avatar image, address and
 * day texts, a SwipeRefreshLayout, two Banner views, and a RecyclerView named kingKong. The rest
 * form two groups, parking and charge, each a LinearLayout with a pair of TextViews. Its
 * constructor forwards component, root and observable-field count to ViewDataBinding, then stores
 * each view.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the id'd views of fragment_portal.
 */
public abstract class FragmentPortalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView day;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView kingKong;

  /**
   * Same Banner type as banner, so a misordered constructor call can swap the two without a
   * compile error.
   */
  @NonNull
  public final Banner vehicle;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final TextView parking;

  @NonNull
  public final TextView parkingCount;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chargeCount;

  /**
   * Arguments follow field declaration order from avatar to chargeCount; several share the
   * TextView or LinearLayout type, so order is the only thing tying each view to its field.
   */
  protected FragmentPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView address,
      TextView day,
      SwipeRefreshLayout refresh,
      Banner banner,
      RecyclerView kingKong,
      Banner vehicle,
      LinearLayout parkingLayout,
      TextView parking,
      TextView parkingCount,
      LinearLayout chargeLayout,
      TextView charge,
      TextView chargeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.address = address;
    this.day = day;
    this.refresh = refresh;
    this.banner = banner;
    this.kingKong = kingKong;
    this.vehicle = vehicle;
    this.parkingLayout = parkingLayout;
    this.parking = parking;
    this.parkingCount = parkingCount;
    this.chargeLayout = chargeLayout;
    this.charge = charge;
    this.chargeCount = chargeCount;
  }
}
