/*
 * Exposes activity_about's included toolbar, version label and menu list as final typed fields, so
 * callers reach them without view lookups. ActivityAboutBindingImpl collects the views and passes
 * them up through the constructor, which hands root and component to ViewDataBinding.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id'd views of activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView version;

  @NonNull
  public final RecyclerView menu;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TextView version,
      RecyclerView menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.version = version;
    this.menu = menu;
  }
}
