/*
 * Holds the four text views of the protocol and policy dialog: protocolLink, privacyPolicy,
 * dontAgree and agree. A subclass looks them up and passes them to the constructor, which stores
 * each one once in a public final field.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of dialog_protocol_policy.
 */
public abstract class DialogProtocolPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView protocolLink;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView dontAgree;

  @NonNull
  public final TextView agree;

  protected DialogProtocolPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView protocolLink,
      TextView privacyPolicy,
      TextView dontAgree,
      TextView agree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolLink = protocolLink;
    this.privacyPolicy = privacyPolicy;
    this.dontAgree = dontAgree;
    this.agree = agree;
  }
}
