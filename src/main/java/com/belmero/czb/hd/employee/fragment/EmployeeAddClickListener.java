/*
 * Adapts Butter Knife's debounced click callback to EmployeeAddDialogFragment, passing the clicked
 * view to its onViewClicked handler.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeAddClickListener extends DebouncingOnClickListener {
  final EmployeeAddDialogFragment_ViewBinding binding;

  final EmployeeAddDialogFragment fragment;

  EmployeeAddClickListener(EmployeeAddDialogFragment_ViewBinding binding,
      EmployeeAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    fragment.onViewClicked(p);
  }
}
