/*
 * Holds typed references to the dialog_basket_supplier_select views that code reads: an EditText,
 * a RecyclerView, a text view and the nested binding of an included header. The subclass supplies
 * them once, in its constructor, and the fields stay fixed.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_basket_supplier_select.xml that the code reads.
 */
public abstract class DialogBasketSupplierSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView supplierList;

  /**
   * This is a nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final ItemBasketSupplierSelectHeaderBinding supplierSelectHeader;

  @NonNull
  public final TextView totalText;

  /**
   * The subclass decides _localFieldCount, which sizes the base class's table of observed objects
   * such as an included binding.
   */
  protected DialogBasketSupplierSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEditText,
      RecyclerView supplierList,
      ItemBasketSupplierSelectHeaderBinding supplierSelectHeader,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.supplierList = supplierList;
    this.supplierSelectHeader = supplierSelectHeader;
    this.totalText = totalText;
  }
}
