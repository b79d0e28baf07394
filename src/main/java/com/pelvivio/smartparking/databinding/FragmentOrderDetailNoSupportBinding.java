/*
 * Abstract binding for fragment_order_detail_no_support exposing three TextViews (name,
 * licensePlate and enterDate) and one View field, preview. Its constructor forwards component,
 * root and observable-field count to ViewDataBinding and stores them.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of fragment_order_detail_no_support.
 */
public abstract class FragmentOrderDetailNoSupportBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView enterDate;

  @NonNull
  public final View preview;

  /**
   * The three TextViews must come in declared order, since swapping same-typed arguments compiles
   * without error.
   */
  protected FragmentOrderDetailNoSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      TextView licensePlate,
      TextView enterDate,
      View preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.licensePlate = licensePlate;
    this.enterDate = enterDate;
    this.preview = preview;
  }
}
