/*
 * On each fling of the WeChat list, hides the keyboard and clears focus from the search field.
 * Through the ViewBinding's focus listener, that calls onSearchEtFocusChanged(false) and turns
 * load-more back on.
 */
package com.belmero.czb.hd.employee.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.databinding.ActivityEmployeeWechatBinding;
import com.belmero.czb.hd.util.WindowUtils;

class EmployeeWeChatFlingListener extends RecyclerView.OnFlingListener {
    final EmployeeWeChatActivity activity;

    EmployeeWeChatFlingListener(EmployeeWeChatActivity employeeWeChatActivity) {
        activity = employeeWeChatActivity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(((ActivityEmployeeWechatBinding) activity.binding).recyclerView);
        ((ActivityEmployeeWechatBinding) activity.binding).searchEditText.clearFocus();
        // Returning false lets the RecyclerView carry out the fling itself.
        return false;
    }
}
