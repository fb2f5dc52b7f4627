/*
 * Forwards a debounced click to the mini program fragment's no-argument onViewClicked. The clicked
 * view is dropped, so every view this listener is attached to triggers the same action.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeMiniProgramClickListener extends DebouncingOnClickListener {
  final EmployeeMiniProgramFragment_ViewBinding binding;

  final EmployeeMiniProgramFragment fragment;

  EmployeeMiniProgramClickListener(EmployeeMiniProgramFragment_ViewBinding binding, EmployeeMiniProgramFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
