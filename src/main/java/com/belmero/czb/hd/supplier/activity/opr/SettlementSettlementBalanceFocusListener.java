/*
 * Connects focus events of the settlement balance field to
 * SupplierSettlementActivity.onFocusChanged, the same handler the wipe field's listener calls.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.view.View;

/**
 * Forwards every focus change of et_settlement_balance, gain or loss, without debouncing.
 */
class SettlementSettlementBalanceFocusListener implements View.OnFocusChangeListener {
  final SupplierSettlementActivity_ViewBinding binding;

  final SupplierSettlementActivity activity;

  SettlementSettlementBalanceFocusListener(SupplierSettlementActivity_ViewBinding binding,
      SupplierSettlementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // The view goes along so the shared handler can tell this field from the wipe field; hasFocus
    // carries the new state.
    activity.onFocusChanged(view, hasFocus);
  }
}
