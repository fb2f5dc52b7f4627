/*
 * Exposes the layout's SortUpDownView as the final field sortView, set once in the constructor,
 * and the binding adds no behavior of its own to that view.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.SortUpDownView;

/**
 * Views of item_supplier_header.xml that the code reads.
 */
public abstract class ItemSupplierHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SortUpDownView sortView;

  protected ItemSupplierHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SortUpDownView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortView = sortView;
  }
}
