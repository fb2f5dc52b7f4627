/*
 * Adapter selection listener that forwards only the selected position to
 * EmployeeLoginFragment.onItemSelected; the view and row id are dropped, and losing the selection
 * is ignored.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;
import android.widget.AdapterView;

class EmployeeLoginItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final EmployeeLoginFragment_ViewBinding binding;
  final EmployeeLoginFragment fragment;

  EmployeeLoginItemSelectedListener( EmployeeLoginFragment_ViewBinding binding,  EmployeeLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void onItemSelected( AdapterView<?> parent,  View view,  int position,  long id) {
    fragment.onItemSelected(position);
  }

  @Override public void onNothingSelected( AdapterView<?> parent) {
  }
}
