/*
 * Declares the abstract data-binding type for item_vip_settlement_doc_net_dialog_header.xml. It
 * holds two TextViews, roundOffButton and selectAllButton, which the concrete subclass supplies
 * from slots 1 and 2 of its bindings array.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_vip_settlement_doc_net_dialog_header.xml that the code reads.
 */
public abstract class ItemVipSettlementDocNetDialogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView roundOffButton;

  @NonNull
  public final TextView selectAllButton;

  protected ItemVipSettlementDocNetDialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roundOffButton,
      TextView selectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundOffButton = roundOffButton;
    this.selectAllButton = selectAllButton;
  }
}
