/*
 * Debouncing click listener that the ViewBinding attaches to view_back. It passes the view to
 * EmployeeWeChatActivity.onViewClicked, which finishes the activity for that id.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeWeChatViewBackClickListener extends DebouncingOnClickListener {
    final EmployeeWeChatActivity_ViewBinding binding;
    final EmployeeWeChatActivity activity;

    EmployeeWeChatViewBackClickListener(EmployeeWeChatActivity_ViewBinding binding, EmployeeWeChatActivity employeeWeChatActivity) {
        this.binding = binding;
        activity = employeeWeChatActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
