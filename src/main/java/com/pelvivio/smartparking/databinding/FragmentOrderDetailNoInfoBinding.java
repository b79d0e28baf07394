/*
 * Abstract binding for fragment_order_detail_no_info exposing one TextView, tips. The constructor
 * forwards component, root and observable-field count to ViewDataBinding, then stores that view.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of fragment_order_detail_no_info.
 */
public abstract class FragmentOrderDetailNoInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tips;

  protected FragmentOrderDetailNoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
  }
}
