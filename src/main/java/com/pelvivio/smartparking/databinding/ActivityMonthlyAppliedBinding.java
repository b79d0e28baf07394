/*
 * Exposes activity_monthly_applied's toolbar binding, the SwipeRefreshLayout and the RecyclerView
 * as final typed fields, so screen code can drive refreshing and the list without view lookups.
 * ActivityMonthlyAppliedBindingImpl fills them once through the constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the id'd views of activity_monthly_applied.
 */
public abstract class ActivityMonthlyAppliedBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMonthlyAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      SwipeRefreshLayout refresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }
}
