/*
 * Sends debounced clicks from the employee edit dialog to the fragment's onViewClicked. The
 * clicked view is handed over because the same handler serves all four edit dialog relays.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeEditDialogFirstClickListener extends DebouncingOnClickListener {
  final EmployeeEditDialogFragment_ViewBinding binding;

  final EmployeeEditDialogFragment fragment;

  EmployeeEditDialogFirstClickListener(EmployeeEditDialogFragment_ViewBinding binding, EmployeeEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
