/*
 * Holds final, non-null references to the seven text views of the product sale summary layout:
 * start and end time, record count, sale count, sale weight and two money totals. The subclass
 * constructor fills them once from its mapped slots, so callers reach the views through these
 * fields instead of looking them up by id.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sale_summary_product.xml that the code reads.
 */
public abstract class ActivitySaleSummaryProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMlMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleWeight;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The views come in field order, which is also the slot order 1 to 7 in the subclass;
   * _localFieldCount is the number of observed fields handed on to ViewDataBinding.
   */
  protected ActivitySaleSummaryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEndTime,
      TextView tvMlMoney,
      TextView tvRealMoney,
      TextView tvRecordCount,
      TextView tvSaleCount,
      TextView tvSaleWeight,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndTime = tvEndTime;
    this.tvMlMoney = tvMlMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvRecordCount = tvRecordCount;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleWeight = tvSaleWeight;
    this.tvStartTime = tvStartTime;
  }
}
