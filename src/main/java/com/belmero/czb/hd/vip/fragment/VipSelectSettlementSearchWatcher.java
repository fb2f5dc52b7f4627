/*
 * Reports edits of one field in the settlement dialog to the fragment's afterDiscountChanged, only
 * after each change has been applied to the text.
 */
package com.belmero.czb.hd.vip.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipSelectSettlementDialogFragment.afterDiscountChanged once it has changed.
 */
class VipSelectSettlementSearchWatcher implements TextWatcher {
  final VipSelectSettlementDialogFragment_ViewBinding binding;

  final VipSelectSettlementDialogFragment target;

  VipSelectSettlementSearchWatcher(VipSelectSettlementDialogFragment_ViewBinding binding, VipSelectSettlementDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Both this and onTextChanged are left empty because the handler needs only the final text.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // s is the field's live Editable, so if afterDiscountChanged rewrites it, this callback runs
    // again for that change.
    target.afterDiscountChanged(s);
  }
}
