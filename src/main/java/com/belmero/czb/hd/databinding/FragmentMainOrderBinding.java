/*
 * Exposes five TextViews of a bound layout as final fields: a count, an end date, a start date and
 * two sale figures. A subclass constructor sets each of them once, after ViewDataBinding takes the
 * component, root and observed-field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_order.xml that the code reads.
 */
public abstract class FragmentMainOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleWeight;

  /**
   * Parameters follow slots 1 to 5 of the Impl, in order.
   */
  protected FragmentMainOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount,
      TextView tvDateEnd,
      TextView tvDateStart,
      TextView tvSaleCount,
      TextView tvSaleWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleWeight = tvSaleWeight;
  }
}
