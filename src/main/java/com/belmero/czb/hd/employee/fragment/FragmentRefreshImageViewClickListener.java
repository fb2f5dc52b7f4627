/*
 * Forwards each debounced click to EmployeeWeChatSelectedDialogFragment.onClick with the clicked
 * view. DebouncingOnClickListener ignores clicks that come right after an accepted one.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentRefreshImageViewClickListener extends DebouncingOnClickListener {
    final EmployeeWeChatSelectedDialogFragment_ViewBinding binding;
    final EmployeeWeChatSelectedDialogFragment fragment;

    FragmentRefreshImageViewClickListener(EmployeeWeChatSelectedDialogFragment_ViewBinding binding, EmployeeWeChatSelectedDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
