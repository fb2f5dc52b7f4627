/*
 * This is the second add dialog click relay. After the base class debounces, doClick hands the
 * clicked view to the same onViewClicked, which tells the controls apart by that view.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeAddDialogSecondClickListener extends DebouncingOnClickListener {
  final EmployeeAddDialogFragment_ViewBinding binding;

  final EmployeeAddDialogFragment fragment;

  EmployeeAddDialogSecondClickListener(EmployeeAddDialogFragment_ViewBinding binding, EmployeeAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
