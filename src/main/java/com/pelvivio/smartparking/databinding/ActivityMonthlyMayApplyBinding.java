/*
 * Holds the ids of the may-apply list screen: the toolbar binding, an EditText named search, a
 * SwipeRefreshLayout and a RecyclerView. The protected constructor forwards the base arguments to
 * ViewDataBinding and then fixes each view in a final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the id'd views of activity_monthly_may_apply.
 */
public abstract class ActivityMonthlyMayApplyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * Exposed as EditText, so callers can attach text listeners directly without a cast.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMonthlyMayApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      EditText search,
      SwipeRefreshLayout refresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.search = search;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }
}
