/*
 * Holds final references to seven text views of a summary screen, which callers fill with counts,
 * weights and money totals. A subclass passes the located views to the protected constructor,
 * which initialises ViewDataBinding and stores each one in its field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sale_summary.xml that the code reads.
 */
public abstract class ActivitySaleSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMlMoney;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvQueryType;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleWeight;

  /**
   * All seven parameters are TextView, so the compiler cannot catch a swapped order. The subclass
   * must pass them exactly in this sequence, or, for example, tvRealMoney would show the value
   * meant for tvMlMoney.
   */
  protected ActivitySaleSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMlMoney,
      TextView tvProductType,
      TextView tvQueryType,
      TextView tvRealMoney,
      TextView tvRecordCount,
      TextView tvSaleCount,
      TextView tvSaleWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMlMoney = tvMlMoney;
    this.tvProductType = tvProductType;
    this.tvQueryType = tvQueryType;
    this.tvRealMoney = tvRealMoney;
    this.tvRecordCount = tvRecordCount;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleWeight = tvSaleWeight;
  }
}
