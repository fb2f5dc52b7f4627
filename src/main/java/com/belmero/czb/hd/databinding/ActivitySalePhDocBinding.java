/*
 * Exposes four TextViews of activity_sale_ph_doc.xml as final fields. A subclass finds them and
 * passes them to the protected constructor, which stores each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sale_ph_doc.xml that the code reads.
 */
public abstract class ActivitySalePhDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView saleCountTv;

  @NonNull
  public final TextView saleMoneyTv;

  @NonNull
  public final TextView saleWeightTv;

  /**
   * All four parameters are TextViews, so their order must match the subclass's arguments exactly.
   */
  protected ActivitySalePhDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordCountTv,
      TextView saleCountTv,
      TextView saleMoneyTv,
      TextView saleWeightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordCountTv = recordCountTv;
    this.saleCountTv = saleCountTv;
    this.saleMoneyTv = saleMoneyTv;
    this.saleWeightTv = saleWeightTv;
  }
}
