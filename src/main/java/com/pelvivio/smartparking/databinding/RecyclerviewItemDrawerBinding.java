/*
 * Exposes the icon ImageView and content TextView of one recyclerview_item_drawer row, stored once
 * by a subclass constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_drawer.
 */
public abstract class RecyclerviewItemDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView content;

  /**
   * The two views differ in type, so passing them swapped fails to compile.
   */
  protected RecyclerviewItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
  }
}
