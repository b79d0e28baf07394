/*
 * Holds the settings screen's views in public final fields: the included toolbar as its own
 * binding, a RecyclerView menu and a logoff control. A subclass finds the views and passes them
 * once to the constructor.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id'd views of activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final TextView logoff;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      RecyclerView menu,
      TextView logoff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.menu = menu;
    this.logoff = logoff;
  }
}
