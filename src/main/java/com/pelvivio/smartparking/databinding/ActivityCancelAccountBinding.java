/*
 * Exposes activity_cancel_account's toolbar binding, title and content texts, check box and the
 * back and cancel texts as final typed fields. ActivityCancelAccountBindingImpl fills them through
 * the constructor, in the same order as its parameters. Every field is final and marked non-null,
 * so each holds the same view for the binding's life.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_cancel_account.
 */
public abstract class ActivityCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView cancel;

  protected ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TextView title,
      TextView content,
      CheckBox checkBox,
      TextView back,
      TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.title = title;
    this.content = content;
    this.checkBox = checkBox;
    this.back = back;
    this.cancel = cancel;
  }
}
