/*
 * Text watcher that passes the money field's Editable to DgSubmitActivity after each edit; only
 * afterTextChanged acts. A text change made inside onMlMoneyEtChanged re-enters this watcher, so
 * edits made there need a condition that ends the loop.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the money field to DgSubmitActivity.onMlMoneyEtChanged once it has changed.
 */
class DgSubmitMoneyWatcher implements TextWatcher {
  final DgSubmitActivity_ViewBinding binding;

  final DgSubmitActivity target;

  DgSubmitMoneyWatcher(DgSubmitActivity_ViewBinding binding, DgSubmitActivity target) {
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
