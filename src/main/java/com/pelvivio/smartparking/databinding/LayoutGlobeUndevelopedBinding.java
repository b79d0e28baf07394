/*
 * Base type for a layout with no id'd views, so it declares no fields and only forwards the
 * component, root and field count to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_globe_undeveloped.
 */
public abstract class LayoutGlobeUndevelopedBinding extends ViewDataBinding {
  protected LayoutGlobeUndevelopedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
