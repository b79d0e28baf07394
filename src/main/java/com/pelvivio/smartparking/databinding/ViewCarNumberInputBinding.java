/*
 * Exposes the car number input's views as public fields and offers three static factories that all
 * go through the library's default component. Two of them inflate the layout: one takes a parent
 * and an attach flag, and the other takes neither. The third, bind, wraps a view already inflated
 * from that layout. A subclass constructor supplies the ten views in a fixed order, and callers
 * reach them only through these factories.
 */
package com.pelvivio.smartparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.R;

/**
 * Holds the views of view_car_number_input: the province box, the seven number boxes, their Flow
 * and the point between the first two.
 */
public abstract class ViewCarNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  /**
   * A ConstraintLayout Flow that positions the views it references; here it is kept alongside the
   * seven number boxes.
   */
  @NonNull
  public final Flow inputNumberFlow;

  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final View viPoint;

  protected ViewCarNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, Flow inputNumberFlow, TextView number0, TextView number1, TextView number2,
      TextView number3, TextView number4, TextView number5, TextView number6, View viPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.inputNumberFlow = inputNumberFlow;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.viPoint = viPoint;
  }

  @NonNull
  public static ViewCarNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated view without
    // adding it. With true, the view is also added to root.
    return ViewDataBinding.<ViewCarNumberInputBinding>inflateInternal(inflater, R.layout.view_car_number_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCarNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not resolved until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ViewCarNumberInputBinding>inflateInternal(inflater, R.layout.view_car_number_input, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCarNumberInputBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ViewCarNumberInputBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_car_number_input);
  }
}
