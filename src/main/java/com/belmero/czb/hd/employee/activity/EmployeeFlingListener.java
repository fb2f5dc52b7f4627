/*
 * On each fling of EmployeeActivity's list, hides the soft keyboard and clears focus from the
 * search field. It reaches both views by casting the activity's binding to
 * ActivityEmployeeBinding.
 */
package com.belmero.czb.hd.employee.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.databinding.ActivityEmployeeBinding;
import com.belmero.czb.hd.util.WindowUtils;

class EmployeeFlingListener extends RecyclerView.OnFlingListener {
    final EmployeeActivity activity;

    EmployeeFlingListener(EmployeeActivity employeeActivity) {
        activity = employeeActivity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(((ActivityEmployeeBinding) activity.binding).recyclerView);
        ((ActivityEmployeeBinding) activity.binding).searchEditText.clearFocus();
        // Returning false leaves the fling unhandled, so the RecyclerView still scrolls as usual.
        return false;
    }
}
