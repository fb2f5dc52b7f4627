/*
 * Relays edits of the employee search field to its activity. The two earlier callbacks are left
 * empty, so only afterTextChanged reaches onSearchEtTextChanged, with the field's full text.
 */
package com.belmero.czb.hd.employee.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the search field to EmployeeActivity.onSearchEtTextChanged once it has changed.
 */
class EmployeeSearchTextWatcher implements TextWatcher {
  final EmployeeActivity_ViewBinding binding;

  final EmployeeActivity target;

  EmployeeSearchTextWatcher(EmployeeActivity_ViewBinding binding, EmployeeActivity target) {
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
    // The Editable is the field's live content, so if it is read later it shows any further edits.
    target.onSearchEtTextChanged(s);
  }
}
