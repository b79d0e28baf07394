/*
 * Holds the views of the vehicle bind screen: the included toolbar as its own binding, a
 * CarNumberEditText, a confirm control and a CarNumberKeyboard view. A subclass finds them and
 * passes them to the constructor, which sets each public final field once before callers read
 * them.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelvivio.smartparking.widget.keyboard.CarNumberEditText;
import com.pelvivio.smartparking.widget.keyboard.CarNumberKeyboard;

/**
 * Holds the id'd views of activity_vehicle_bind.
 */
public abstract class ActivityVehicleBindBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final CarNumberEditText carNumberEditText;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CarNumberKeyboard carNumberKeyboardView;

  protected ActivityVehicleBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      CarNumberEditText carNumberEditText,
      TextView confirm,
      CarNumberKeyboard carNumberKeyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.carNumberEditText = carNumberEditText;
    this.confirm = confirm;
    this.carNumberKeyboardView = carNumberKeyboardView;
  }
}
