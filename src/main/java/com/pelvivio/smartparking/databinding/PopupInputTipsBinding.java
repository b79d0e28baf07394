/*
 * Base type for a layout with no id'd views: it adds no fields and only passes its arguments to
 * ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of popup_input_tips.
 */
public abstract class PopupInputTipsBinding extends ViewDataBinding {
  protected PopupInputTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
