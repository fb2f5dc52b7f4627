/*
 * Holds the three title TextViews of the revise header layout: count, money and price. A subclass
 * supplies them with the root, binding component and local field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_doc_revise_header.xml that the code reads.
 */
public abstract class ItemBasketDocReviseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * The three views must be passed in count, money, price order to land in the matching fields.
   */
  protected ItemBasketDocReviseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountTitle,
      TextView tvMoneyTitle,
      TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountTitle = tvCountTitle;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvPriceTitle = tvPriceTitle;
  }
}
