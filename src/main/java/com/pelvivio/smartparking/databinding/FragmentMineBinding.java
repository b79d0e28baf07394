/*
 * Abstract binding for fragment_mine that exposes a SwipeRefreshLayout, an avatar ImageView, a
 * nickname TextView and two RecyclerViews as public final fields. Its constructor passes
 * component, root and observable-field count to ViewDataBinding, then stores each view.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the id'd views of fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView speedy;

  @NonNull
  public final RecyclerView menu;

  /**
   * A subclass must pass the views in this order; the two RecyclerViews share a type, so swapping
   * them would still compile.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh,
      ImageView avatar,
      TextView nickname,
      RecyclerView speedy,
      RecyclerView menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.avatar = avatar;
    this.nickname = nickname;
    this.speedy = speedy;
    this.menu = menu;
  }
}
