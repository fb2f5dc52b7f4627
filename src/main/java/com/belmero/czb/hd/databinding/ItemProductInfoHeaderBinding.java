/*
 * Exposes one TextView of the product info header layout as the final field a. The constructor
 * sets it once from the Impl's bindings[1].
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_product_info_header.xml that the code reads.
 */
public abstract class ItemProductInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  protected ItemProductInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }
}
