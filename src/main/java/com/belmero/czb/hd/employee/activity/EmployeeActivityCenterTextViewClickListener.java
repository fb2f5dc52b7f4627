/*
 * Click listener that passes the clicked view to EmployeeActivity.onViewClicked, which branches on
 * the view id. Its ButterKnife debouncing base ignores a click that arrives before the re-enable
 * posted to the main thread has run.
 */
package com.belmero.czb.hd.employee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeActivityCenterTextViewClickListener extends DebouncingOnClickListener {
    final EmployeeActivity_ViewBinding binding;
    final EmployeeActivity activity;

    EmployeeActivityCenterTextViewClickListener(EmployeeActivity_ViewBinding binding, EmployeeActivity employeeActivity) {
        this.binding = binding;
        activity = employeeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
