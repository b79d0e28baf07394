/*
 * Typed handle for the view_keyboard_composite layout, exposing its confirmKeyboard frame and
 * KeyboardView. The inflate overloads create the layout and its binding together, either under a
 * parent or on their own. bind wraps a view that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component, and the concrete subclass fills the two
 * fields through the protected constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.R;
import com.pelvivio.smartparking.widget.keyboard.KeyboardView;

public abstract class ViewKeyboardCompositeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout confirmKeyboard;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * _localFieldCount is the number of observed fields, and it is forwarded to ViewDataBinding
   * unchanged.
   */
  protected ViewKeyboardCompositeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout confirmKeyboard, KeyboardView keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmKeyboard = confirmKeyboard;
    this.keyboardView = keyboardView;
  }

  @NonNull
  public static ViewKeyboardCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding class built for it.
    return ViewDataBinding.<ViewKeyboardCompositeBinding>inflateInternal(inflater, R.layout.view_keyboard_composite, root, attachToRoot, component);
  }

  @NonNull
  public static ViewKeyboardCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKeyboardCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached to a parent nor given layout
    // parameters from one.
    return ViewDataBinding.<ViewKeyboardCompositeBinding>inflateInternal(inflater, R.layout.view_keyboard_composite, null, false, component);
  }

  @NonNull
  public static ViewKeyboardCompositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyboardCompositeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for view. The cast assumes view came
    // from view_keyboard_composite.
    return (ViewKeyboardCompositeBinding)bind(component, view, R.layout.view_keyboard_composite);
  }
}
