/*
 * Holds eleven views of the wallet screen in public final fields: a back image, title, balance and
 * account texts, five recharge TextViews from recharge10Layout to recharge150Layout, a
 * rechargeCustom input and a confirm control. Unlike the toolbar screens here, back and title are
 * plain views rather than an included binding. A subclass looks them up and passes them to the
 * constructor, which assigns each field once.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_wallet.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView recharge10Layout;

  @NonNull
  public final TextView recharge50Layout;

  @NonNull
  public final TextView recharge100Layout;

  @NonNull
  public final TextView recharge120Layout;

  @NonNull
  public final TextView recharge150Layout;

  /**
   * rechargeCustom is the only EditText among the fields; all the other text-bearing views are
   * TextViews.
   */
  @NonNull
  public final EditText rechargeCustom;

  @NonNull
  public final TextView confirm;

  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView title,
      TextView balance,
      TextView account,
      TextView recharge10Layout,
      TextView recharge50Layout,
      TextView recharge100Layout,
      TextView recharge120Layout,
      TextView recharge150Layout,
      EditText rechargeCustom,
      TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.balance = balance;
    this.account = account;
    this.recharge10Layout = recharge10Layout;
    this.recharge50Layout = recharge50Layout;
    this.recharge100Layout = recharge100Layout;
    this.recharge120Layout = recharge120Layout;
    this.recharge150Layout = recharge150Layout;
    this.rechargeCustom = rechargeCustom;
    this.confirm = confirm;
  }
}
