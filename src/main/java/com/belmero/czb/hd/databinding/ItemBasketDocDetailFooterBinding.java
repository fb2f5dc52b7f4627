/*
 * Holds the seven TextViews of the footer layout as public final fields, so screen code reads or
 * sets their text directly. A subclass finds the views and passes them, with the root, binding
 * component and local field count, up to ViewDataBinding.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_doc_detail_footer.xml that the code reads.
 */
public abstract class ItemBasketDocDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payModeText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView remarkText;

  /**
   * Views arrive in the order the fields are declared. All seven share the TextView type, so a
   * subclass that swapped two of them would still compile but fill the wrong field.
   */
  protected ItemBasketDocDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView countText,
      TextView moneyText,
      TextView payModeText,
      TextView quantityText,
      TextView rejectText,
      TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.countText = countText;
    this.moneyText = moneyText;
    this.payModeText = payModeText;
    this.quantityText = quantityText;
    this.rejectText = rejectText;
    this.remarkText = remarkText;
  }
}
