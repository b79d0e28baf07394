/*
 * Holds five views of the personal info screen for callers to read directly: an included toolbar,
 * a header row, an avatar image, a nickname input and a save control. A subclass looks the views
 * up and passes them to the constructor, which assigns each final field once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_personal_info.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  /**
   * The toolbar is held as its own binding, so callers reach its inner views through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView mineIvUserHeader;

  @NonNull
  public final EditText edNickName;

  @NonNull
  public final TextView save;

  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      LinearLayout layoutHeader,
      ImageView mineIvUserHeader,
      EditText edNickName,
      TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.layoutHeader = layoutHeader;
    this.mineIvUserHeader = mineIvUserHeader;
    this.edNickName = edNickName;
    this.save = save;
  }
}
