/*
 * Exposes activity_invoice's only id'd view, its toolbar, as a bound LayoutToolbarBinding;
 * ActivityInvoiceBindingImpl supplies it through the constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_invoice.
 */
public abstract class ActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }
}
