/*
 * Holds the two views of the scaffold screen, a ViewPager2 and a BottomNavigationView, in public
 * final fields that a subclass fills once through the constructor after looking the views up.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the id'd views of activity_scaffold.
 */
public abstract class ActivityScaffoldBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  protected ActivityScaffoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager2,
      BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
    this.bottomNavigationView = bottomNavigationView;
  }
}
