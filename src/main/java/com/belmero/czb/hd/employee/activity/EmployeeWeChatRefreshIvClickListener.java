/*
 * Debouncing click listener that the ViewBinding attaches to refreshIv. It passes the view to
 * EmployeeWeChatActivity.onViewClicked, which resets to page 1 and reloads for that id.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeWeChatRefreshIvClickListener extends DebouncingOnClickListener {
    final EmployeeWeChatActivity_ViewBinding binding;
    final EmployeeWeChatActivity activity;

    EmployeeWeChatRefreshIvClickListener(EmployeeWeChatActivity_ViewBinding binding, EmployeeWeChatActivity employeeWeChatActivity) {
        this.binding = binding;
        activity = employeeWeChatActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
