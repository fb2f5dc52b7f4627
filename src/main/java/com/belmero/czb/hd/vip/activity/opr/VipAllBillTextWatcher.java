/*
 * TextWatcher for the bill search field that reports each change to VipAllBillActivity once,
 * through afterTextChanged. Its before and during callbacks are empty.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipAllBillActivity.onSearchEtTextChanged once it has changed.
 */
class VipAllBillTextWatcher implements TextWatcher {
  final VipAllBillActivity_ViewBinding binding;

  final VipAllBillActivity target;

  VipAllBillTextWatcher(VipAllBillActivity_ViewBinding binding, VipAllBillActivity target) {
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
    target.onSearchEtTextChanged(s);
  }
}
