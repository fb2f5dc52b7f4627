/*
 * Holds the confirm, count, list and search views of the supplier selection screen for its code.
 * The implementation subclass pulls them out of the inflated layout and fixes them here through
 * the constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_supplier_selected.xml that the code reads.
 */
public abstract class ActivitySupplierSelectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  /**
   * Filled from the view with id rv_sale_data, not from an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  protected ActivitySupplierSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText,
      TextView countText,
      RecyclerView recyclerView,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }
}
