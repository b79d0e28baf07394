/*
 * Gives callers direct access to the layout's one id'd view, tips, through a final field that the
 * protected constructor sets once from the view its subclass has found.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_globe_empty.
 */
public abstract class LayoutGlobeEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tips;

  protected LayoutGlobeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
  }
}
