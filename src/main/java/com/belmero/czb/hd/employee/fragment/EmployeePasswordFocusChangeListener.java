/*
 * Forwards each focus gain or loss of the watched view to the edit dialog fragment's
 * onPasswordEtFocusChanged as a boolean. Unlike the click relays, nothing is debounced and the
 * view is not passed.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

class EmployeePasswordFocusChangeListener implements View.OnFocusChangeListener {
  final EmployeeEditDialogFragment_ViewBinding binding;

  final EmployeeEditDialogFragment fragment;

  EmployeePasswordFocusChangeListener(EmployeeEditDialogFragment_ViewBinding binding,
                                              EmployeeEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onPasswordEtFocusChanged(hasFocus);
  }
}
