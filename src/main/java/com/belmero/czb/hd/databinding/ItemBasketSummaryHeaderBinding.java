/*
 * Holds the name and number TextViews of the summary header layout, supplied by a subclass
 * together with the root and binding component.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_basket_summary_header.xml that the code reads.
 */
public abstract class ItemBasketSummaryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * The name view comes first and the number view second, matching the field order.
   */
  protected ItemBasketSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.numberText = numberText;
  }
}
