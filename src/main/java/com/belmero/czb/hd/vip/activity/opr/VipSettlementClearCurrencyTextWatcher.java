/*
 * TextWatcher that sends each change of the bound field to the activity's afterDiscountChanged.
 * Its before and during callbacks are empty, so the handler runs once per edit, after the new text
 * is in place.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipSettlementActivity.afterDiscountChanged once it has changed.
 */
class VipSettlementClearCurrencyTextWatcher implements TextWatcher {
  final VipSettlementActivity_ViewBinding binding;

  final VipSettlementActivity target;

  VipSettlementClearCurrencyTextWatcher(VipSettlementActivity_ViewBinding binding, VipSettlementActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The live Editable is passed, so editing it in the handler fires this watcher again.
    target.afterDiscountChanged(s);
  }
}
