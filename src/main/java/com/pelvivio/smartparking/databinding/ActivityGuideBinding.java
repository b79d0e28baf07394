/*
 * Exposes activity_guide's Banner, the go and next texts and the next_card frame as final typed
 * fields. ActivityGuideBindingImpl looks these up and passes them through the constructor, which
 * hands the root and component on to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;

/**
 * Holds the id'd views of activity_guide.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView go;

  @NonNull
  public final FrameLayout nextCard;

  @NonNull
  public final TextView next;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      TextView go,
      FrameLayout nextCard,
      TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.go = go;
    this.nextCard = nextCard;
    this.next = next;
  }
}
