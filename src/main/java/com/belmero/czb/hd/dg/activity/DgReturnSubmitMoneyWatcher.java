/*
 * Text watcher that passes the money field's Editable to DgReturnSubmitActivity after each edit is
 * applied; the two earlier callbacks do nothing. If onMlMoneyEtChanged changes the text, the
 * watcher fires again for that change.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the money field to DgReturnSubmitActivity.onMlMoneyEtChanged once it has changed.
 */
class DgReturnSubmitMoneyWatcher implements TextWatcher {
  final DgReturnSubmitActivity_ViewBinding binding;

  final DgReturnSubmitActivity target;

  DgReturnSubmitMoneyWatcher(DgReturnSubmitActivity_ViewBinding binding, DgReturnSubmitActivity target) {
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
    target.onMlMoneyEtChanged(s);
  }
}
