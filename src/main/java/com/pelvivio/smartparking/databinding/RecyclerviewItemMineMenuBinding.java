/*
 * Exposes the icon, content text and line view of one recyclerview_item_mine_menu row, each a
 * final reference set once by a subclass constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_mine_menu.
 */
public abstract class RecyclerviewItemMineMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  /**
   * line is typed only as View, so any view class in the layout satisfies it.
   */
  protected RecyclerviewItemMineMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView content,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
    this.line = line;
  }
}
