/*
 * Exposes one TextView of the supplier dz header layout as the final field titleText, assigned
 * once in the constructor from the Impl's bindings[1]; calling code sets its text.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_supplier_dz_header.xml that the code reads.
 */
public abstract class ItemSupplierDzHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ItemSupplierDzHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
