/*
 * Abstract binding for fragment_map; it declares no view fields and just hands component, root and
 * observable-field count to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of fragment_map.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
