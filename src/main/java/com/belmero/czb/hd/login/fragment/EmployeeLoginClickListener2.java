/*
 * Debounced click listener that passes each accepted click view straight to
 * EmployeeLoginFragment.onClick, holding the binding and fragment it was built with.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeLoginClickListener2 extends DebouncingOnClickListener {
  final EmployeeLoginFragment_ViewBinding binding;
  final EmployeeLoginFragment fragment;

  EmployeeLoginClickListener2( EmployeeLoginFragment_ViewBinding binding,  EmployeeLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick( View view) {
    fragment.onClick(view);
  }
}
