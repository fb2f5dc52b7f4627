/*
 * Hands a click on the permission dialog to the fragment's onViewClicked, along with the view. The
 * ButterKnife base class first filters out repeat taps that come too quickly.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeePermissionCloseBtnClickListener extends DebouncingOnClickListener {
  final EmployeePermissionDialogFragment_ViewBinding binding;

  final EmployeePermissionDialogFragment fragment;

  EmployeePermissionCloseBtnClickListener(EmployeePermissionDialogFragment_ViewBinding binding, EmployeePermissionDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
