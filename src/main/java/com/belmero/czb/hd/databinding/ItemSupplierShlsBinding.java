/*
 * Declares the abstract data-binding type for item_supplier_shls.xml. It exposes no child views
 * and passes its three constructor arguments unchanged to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_supplier_shls.xml that the code reads.
 */
public abstract class ItemSupplierShlsBinding extends ViewDataBinding {
  protected ItemSupplierShlsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
