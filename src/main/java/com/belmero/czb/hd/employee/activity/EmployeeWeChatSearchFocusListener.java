/*
 * Focus listener that the ViewBinding attaches to the search field. It passes hasFocus to
 * EmployeeWeChatActivity.onSearchEtFocusChanged, which turns load-more off while the field is
 * focused.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

class EmployeeWeChatSearchFocusListener implements View.OnFocusChangeListener {
    final EmployeeWeChatActivity_ViewBinding binding;
    final EmployeeWeChatActivity activity;

    EmployeeWeChatSearchFocusListener(EmployeeWeChatActivity_ViewBinding binding, EmployeeWeChatActivity employeeWeChatActivity) {
        this.binding = binding;
        activity = employeeWeChatActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
