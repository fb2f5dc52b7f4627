/*
 * A debounced click listener that forwards each accepted click to the given
 * EmployeeLoginFragment's onClick, so rapid repeat taps reach it only once.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeLoginClickListener extends DebouncingOnClickListener {
  final EmployeeLoginFragment_ViewBinding binding;
  final EmployeeLoginFragment fragment;

  EmployeeLoginClickListener(EmployeeLoginFragment_ViewBinding binding,
      EmployeeLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
