/*
 * Exposes activity_login's seven id'd views as final typed fields: the back image, the phone and
 * code inputs, the fetch_code and login texts, and the protocol check box with its text.
 * ActivityLoginBindingImpl finds them by id and passes them through the constructor in this order.
 * There is no toolbar include, so back is a plain ImageView in this layout.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView fetchCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView tvProtocol;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      EditText phone,
      EditText code,
      TextView fetchCode,
      TextView login,
      CheckBox cbProtocol,
      TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.phone = phone;
    this.code = code;
    this.fetchCode = fetchCode;
    this.login = login;
    this.cbProtocol = cbProtocol;
    this.tvProtocol = tvProtocol;
  }
}
