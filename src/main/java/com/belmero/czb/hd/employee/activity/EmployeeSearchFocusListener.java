/*
 * Focus listener that passes only the hasFocus flag to EmployeeActivity.onSearchEtFocusChanged and
 * drops the view. The stored binding is not read here.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

class EmployeeSearchFocusListener implements View.OnFocusChangeListener {
    final EmployeeActivity_ViewBinding binding;
    final EmployeeActivity activity;

    EmployeeSearchFocusListener(EmployeeActivity_ViewBinding binding, EmployeeActivity employeeActivity) {
        this.binding = binding;
        activity = employeeActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
