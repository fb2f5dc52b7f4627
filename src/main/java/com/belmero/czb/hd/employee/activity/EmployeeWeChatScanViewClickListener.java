/*
 * Debouncing click listener that the ViewBinding attaches to scanView. It passes the view to
 * EmployeeWeChatActivity.onViewClicked, which shows the scanning tip popup for that id.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeWeChatScanViewClickListener extends DebouncingOnClickListener {
    final EmployeeWeChatActivity_ViewBinding binding;
    final EmployeeWeChatActivity activity;

    EmployeeWeChatScanViewClickListener(EmployeeWeChatActivity_ViewBinding binding, EmployeeWeChatActivity employeeWeChatActivity) {
        this.binding = binding;
        activity = employeeWeChatActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
