/*
 * Each time a spinner item is picked, stores its adapter position on ChangeEmployeeFragment as
 * selectedIndex and clears the employee name field.
 */
package com.belmero.czb.hd.common.fragment;

import android.view.View;
import android.widget.AdapterView;

class EmployeeItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final ChangeEmployeeFragment fragment;

  EmployeeItemSelectedListener(ChangeEmployeeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    fragment.selectedIndex = position;
    fragment.binding.employeeNameEditText.setText("");
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
