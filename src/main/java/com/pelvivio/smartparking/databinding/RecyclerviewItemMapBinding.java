/*
 * Typed binding for recyclerview_item_map that holds no view fields of its own; callers reach the
 * layout only through ViewDataBinding, for example its root.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_map.
 */
public abstract class RecyclerviewItemMapBinding extends ViewDataBinding {
  protected RecyclerviewItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
