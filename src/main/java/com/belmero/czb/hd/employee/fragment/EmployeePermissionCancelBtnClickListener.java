/*
 * Relays a debounced click from the employee permission dialog to the fragment's onViewClicked,
 * along with the view. The close and save relays use the same target, so the fragment tells them
 * apart by the view.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeePermissionCancelBtnClickListener extends DebouncingOnClickListener {
  final EmployeePermissionDialogFragment_ViewBinding binding;

  final EmployeePermissionDialogFragment fragment;

  EmployeePermissionCancelBtnClickListener(EmployeePermissionDialogFragment_ViewBinding binding, EmployeePermissionDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
