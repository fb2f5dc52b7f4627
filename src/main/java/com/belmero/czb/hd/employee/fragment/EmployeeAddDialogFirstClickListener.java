/*
 * Passes a click on an employee add dialog view to the fragment's onViewClicked, along with that
 * view. The ButterKnife base class drops repeat clicks that arrive before the previous one has
 * been handled.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeAddDialogFirstClickListener extends DebouncingOnClickListener {
  final EmployeeAddDialogFragment_ViewBinding binding;

  final EmployeeAddDialogFragment fragment;

  EmployeeAddDialogFirstClickListener(EmployeeAddDialogFragment_ViewBinding binding, EmployeeAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
