/*
 * Holds final, non-null references to the supplier dz screen's four text views (count, empty,
 * footer and subtitle) and headerBinding, the nested binding of its included header layout. The
 * subclass keeps the header binding's state in step with this one.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supplier_dz.xml that the code reads.
 */
public abstract class ActivitySupplierDzBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ItemSupplierDzHeaderBinding headerBinding;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order matches slots 1 to 5 in the subclass, with the header binding in slot 4.
   */
  protected ActivitySupplierDzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText,
      TextView emptyText,
      TextView footerText,
      ItemSupplierDzHeaderBinding headerBinding,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.headerBinding = headerBinding;
    this.subtitleText = subtitleText;
  }
}
