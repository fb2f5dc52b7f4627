/*
 * Types the binding of a layout without id'd child views, and the constructor hands its three
 * arguments unchanged to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_sale_sz_revise.xml that the code reads.
 */
public abstract class ItemSaleSzReviseBinding extends ViewDataBinding {
  protected ItemSaleSzReviseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
