/*
 * Holds the views of the monthly screen that carry an id: the toolbar binding, three views typed
 * only as View, a SwipeRefreshLayout and a RecyclerView. The protected constructor passes the base
 * arguments to ViewDataBinding and stores each view once in a final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the id'd views of activity_monthly.
 */
public abstract class ActivityMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * vehicle, applied and mayApply are declared as plain View, so their concrete classes come from
   * the layout and only View methods are reachable without a cast.
   */
  @NonNull
  public final View vehicle;

  @NonNull
  public final View applied;

  @NonNull
  public final View mayApply;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * vehicle, applied and mayApply share one type, so passing them in another order compiles and
   * misassigns the fields.
   */
  protected ActivityMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      View vehicle,
      View applied,
      View mayApply,
      SwipeRefreshLayout refresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.vehicle = vehicle;
    this.applied = applied;
    this.mayApply = mayApply;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }
}
