/*
 * Keeps two final TextView fields, tvCount then tvType, set once in the constructor in that order.
 * The first three constructor arguments go unchanged to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sale_day_opt.xml that the code reads.
 */
public abstract class ActivitySaleDayOptBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  protected ActivitySaleDayOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvType = tvType;
  }
}
