/*
 * Exposes the toolbar layout's five id'd views as final fields: the ImageViews back and rightIcon,
 * the TextViews title and rightTxt, and the LinearLayout right. The protected constructor sets
 * them once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_toolbar.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Parameter order must match what the subclass passes. back and rightIcon are both ImageView,
   * and title and rightTxt are both TextView, so swapping either pair still compiles but puts the
   * wrong view in the field.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView title,
      LinearLayout right,
      TextView rightTxt,
      ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.right = right;
    this.rightTxt = rightTxt;
    this.rightIcon = rightIcon;
  }
}
