/*
 * Exposes two TextViews of the settlement doc net header layout, extraColumnText and
 * nameColumnText, as final fields.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_settlement_doc_net_header.xml that the code reads.
 */
public abstract class ItemSettlementDocNetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraColumnText;

  @NonNull
  public final TextView nameColumnText;

  /**
   * The parameter order follows the Impl's super call: bindings[1] becomes extraColumnText and
   * bindings[2] becomes nameColumnText.
   */
  protected ItemSettlementDocNetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraColumnText,
      TextView nameColumnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraColumnText = extraColumnText;
    this.nameColumnText = nameColumnText;
  }
}
