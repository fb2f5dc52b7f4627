/*
 * Declares the abstract data-binding type for item_supply_product_header.xml. It holds the
 * basket_column view as a plain View, which the concrete subclass supplies from slot 1 of its
 * bindings array.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_supply_product_header.xml that the code reads.
 */
public abstract class ItemSupplyProductHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View basketColumn;

  protected ItemSupplyProductHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View basketColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketColumn = basketColumn;
  }
}
