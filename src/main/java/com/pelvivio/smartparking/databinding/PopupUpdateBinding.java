/*
 * Gives callers typed, final references to four TextViews of the popup_update layout, handed in
 * once by a subclass constructor that finds them in the inflated view tree.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of popup_update.
 */
public abstract class PopupUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvAfterUpdate;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding, then stores each
   * view in parameter order, which a subclass must follow.
   */
  protected PopupUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView subTitle,
      TextView tvAfterUpdate,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.subTitle = subTitle;
    this.tvAfterUpdate = tvAfterUpdate;
    this.tvUpdate = tvUpdate;
  }
}
