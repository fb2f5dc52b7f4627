/*
 * Turns edits in the fragment's search field into search calls. Only afterTextChanged does any
 * work; the before and on-change hooks are left empty.
 */
package com.belmero.czb.hd.employee.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of search_edit to EmployeeWeChatSelectedDialogFragment.onSearchEtTextChanged once it has changed.
 */
class SearchTextWatcher implements TextWatcher {
  final EmployeeWeChatSelectedDialogFragment_ViewBinding binding;

  final EmployeeWeChatSelectedDialogFragment target;

  SearchTextWatcher(EmployeeWeChatSelectedDialogFragment_ViewBinding binding, EmployeeWeChatSelectedDialogFragment target) {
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
    // This runs once each edit has been applied, so the fragment gets the field's full current
    // text. That includes empty text after the field is cleared.
    target.onSearchEtTextChanged(s);
  }
}
