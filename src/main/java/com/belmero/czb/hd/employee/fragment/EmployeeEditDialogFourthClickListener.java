/*
 * One of four edit dialog click relays that all call the same fragment method. After the
 * ButterKnife debounce, doClick forwards the view so that onViewClicked learns which control was
 * tapped.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeEditDialogFourthClickListener extends DebouncingOnClickListener {
  final EmployeeEditDialogFragment_ViewBinding binding;

  final EmployeeEditDialogFragment fragment;

  EmployeeEditDialogFourthClickListener(EmployeeEditDialogFragment_ViewBinding binding, EmployeeEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
