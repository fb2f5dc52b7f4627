/*
 * Hides the soft keyboard and clears focus from the text field of
 * EmployeeWeChatSelectedDialogFragment whenever its recycler view is flung.
 */
package com.belmero.czb.hd.employee.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.databinding.DialogOrderDgSelectedBinding;

class FlingClearFocusListener extends RecyclerView.OnFlingListener {
    final EmployeeWeChatSelectedDialogFragment fragment;

    FlingClearFocusListener(EmployeeWeChatSelectedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(fragment.binding.recyclerView);
        fragment.binding.editText.clearFocus();
        // Returning false leaves the fling itself to the recycler view.
        return false;
    }
}
