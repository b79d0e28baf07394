/*
 * Holds the icon ImageView and content TextView of this portal list item. The subclass constructor
 * passes them in, and they stay public final fields.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_portal_king_kong.
 */
public abstract class RecyclerviewItemPortalKingKongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView content;

  protected RecyclerviewItemPortalKingKongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
  }
}
