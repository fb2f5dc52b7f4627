/*
 * Keeps two final TextView fields, tvCount then tvDiscount, set once by the constructor in that
 * parameter order. A subclass must find both views, and the first three arguments pass unchanged
 * to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sale_discount.xml that the code reads.
 */
public abstract class ActivitySaleDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  protected ActivitySaleDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount,
      TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
  }
}
