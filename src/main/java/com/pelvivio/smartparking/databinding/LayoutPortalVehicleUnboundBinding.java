/*
 * Holds a final reference to bind, the layout's one id'd TextView, so callers reach it without a
 * view lookup. The subclass supplies the view through the protected constructor, which passes the
 * rest to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_portal_vehicle_unbound.
 */
public abstract class LayoutPortalVehicleUnboundBinding extends ViewDataBinding {
  @NonNull
  public final TextView bind;

  protected LayoutPortalVehicleUnboundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
  }
}
