/*
 * Gives callers typed, final references to the cancel, title and confirm TextViews and the
 * WheelView of popup_wheel, set once by a subclass constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Holds the id'd views of popup_wheel.
 */
public abstract class PopupWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView wheelView;

  /**
   * Stores the views in parameter order, so a subclass that passes the three TextViews in another
   * order still compiles but fills the wrong fields.
   */
  protected PopupWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView tvTitle,
      TextView btnConfirm,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.wheelView = wheelView;
  }
}
