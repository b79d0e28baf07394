/*
 * Holds the content TextView and the line View of a settings list item. The subclass constructor
 * passes them in, and both stay public final fields.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of recyclerview_item_setting.
 */
public abstract class RecyclerviewItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  protected RecyclerviewItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.line = line;
  }
}
