/*
 * Holds non-null references to four TextViews of the settlement-sale-doc-net layout. The subclass
 * constructor sets them once, and they stay final.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_settlement_sale_doc_net.xml that the code reads.
 */
public abstract class ActivityVipSettlementSaleDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView titleText;

  /**
   * All four parameters are TextViews, so only their order ties each one to its slot, 1 to 4, in
   * the subclass casts.
   */
  protected ActivityVipSettlementSaleDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView countText,
      TextView discountText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.countText = countText;
    this.discountText = discountText;
    this.titleText = titleText;
  }
}
