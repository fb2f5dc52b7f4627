/*
 * Types the binding of a layout that has no id'd child views, with a constructor that only
 * forwards its arguments to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sale_revise_header.xml that the code reads.
 */
public abstract class ItemSaleReviseHeaderBinding extends ViewDataBinding {
  protected ItemSaleReviseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
