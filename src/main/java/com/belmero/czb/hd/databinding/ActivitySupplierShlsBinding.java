/*
 * Stores the action and status text views of the supplier shls layout as final fields; the
 * implementation subclass finds both in the inflated tree and passes them to this constructor.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supplier_shls.xml that the code reads.
 */
public abstract class ActivitySupplierShlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView statusText;

  protected ActivitySupplierShlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.statusText = statusText;
  }
}
