/*
 * Exposes the four id'd views of popup_drawer, an avatar ImageView, nickname and phone TextViews,
 * and a RecyclerView, as final fields that the protected constructor fills once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id'd views of popup_drawer.
 */
public abstract class PopupDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * nickname and phone are both TextView, so swapping them here or in the subclass call would
   * compile and silently exchange the fields.
   */
  protected PopupDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView nickname,
      TextView phone,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.phone = phone;
    this.recyclerView = recyclerView;
  }
}
