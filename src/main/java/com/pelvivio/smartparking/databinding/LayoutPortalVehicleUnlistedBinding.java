/*
 * Exposes login, the layout's single id'd TextView, as a final field. The protected constructor
 * sets it once from the view the subclass found and forwards the remaining arguments to
 * ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_portal_vehicle_unlisted.
 */
public abstract class LayoutPortalVehicleUnlistedBinding extends ViewDataBinding {
  @NonNull
  public final TextView login;

  protected LayoutPortalVehicleUnlistedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
  }
}
