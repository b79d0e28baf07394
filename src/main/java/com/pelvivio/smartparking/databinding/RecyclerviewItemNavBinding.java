/*
 * Holds the one TextView of the nav list item. A subclass constructor hands it in, and it stays a
 * public final field that adapter code can write into.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_nav.
 */
public abstract class RecyclerviewItemNavBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  protected RecyclerviewItemNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
