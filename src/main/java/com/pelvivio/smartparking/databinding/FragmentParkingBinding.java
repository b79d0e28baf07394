/*
 * Abstract binding for fragment_parking. It holds a nested LayoutToolbarBinding plus a TabLayout,
 * a SwipeRefreshLayout, a RecyclerView, a View named empty, a LinearLayout and two TextViews, self
 * and all. Its constructor forwards component, root and observable-field count to ViewDataBinding,
 * then stores each one.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the id'd views of fragment_parking.
 */
public abstract class FragmentParkingBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view: the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View empty;

  @NonNull
  public final LinearLayout siftLayout;

  @NonNull
  public final TextView self;

  @NonNull
  public final TextView all;

  /**
   * self and all are both TextViews, so passing them swapped would compile and quietly exchange
   * the fields.
   */
  protected FragmentParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TabLayout tab,
      SwipeRefreshLayout refresh,
      RecyclerView recyclerView,
      View empty,
      LinearLayout siftLayout,
      TextView self,
      TextView all) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tab = tab;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
    this.empty = empty;
    this.siftLayout = siftLayout;
    this.self = self;
    this.all = all;
  }
}
