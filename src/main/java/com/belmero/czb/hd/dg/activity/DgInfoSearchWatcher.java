/*
 * Text watcher that forwards each completed edit to DgInfoActivity. The before and on callbacks
 * are empty, so the activity receives the Editable only after a change is applied, once per edit.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the search field to DgInfoActivity.onSearchEtTextChanged once it has changed.
 */
class DgInfoSearchWatcher implements TextWatcher {
  final DgInfoActivity_ViewBinding binding;

  final DgInfoActivity target;

  DgInfoSearchWatcher(DgInfoActivity_ViewBinding binding, DgInfoActivity target) {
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
    target.onSearchEtTextChanged(s);
  }
}
