/*
 * TextWatcher that passes only the final edited text of the search field to the activity's
 * onSearchEtTextChanged. Its before and during callbacks do nothing, so the activity gets each
 * change once, after the Editable holds the new text.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipHistoryDebtDocNetActivity.onSearchEtTextChanged once it has changed.
 */
class VipHistoryDebtDocSearchWatcher implements TextWatcher {
  final VipHistoryDebtDocNetActivity_ViewBinding binding;

  final VipHistoryDebtDocNetActivity target;

  VipHistoryDebtDocSearchWatcher(VipHistoryDebtDocNetActivity_ViewBinding binding, VipHistoryDebtDocNetActivity target) {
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
    // The live Editable of the field is passed, so editing it inside the handler fires this
    // watcher again.
    target.onSearchEtTextChanged(s);
  }
}
