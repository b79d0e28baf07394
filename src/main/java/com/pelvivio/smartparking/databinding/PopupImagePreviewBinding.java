/*
 * Exposes the layout's one id'd view, the ImageView image, as a final field that the protected
 * constructor sets once before callers use it.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of popup_image_preview.
 */
public abstract class PopupImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected PopupImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
