package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the fragment's onClick, the same handler FragmentRefreshImageViewClickListener
 * uses, so both views share one handler.
 */
class FragmentCloseImageViewClickListener extends DebouncingOnClickListener {
    final EmployeeWeChatSelectedDialogFragment_ViewBinding binding;
    final EmployeeWeChatSelectedDialogFragment fragment;

    FragmentCloseImageViewClickListener(EmployeeWeChatSelectedDialogFragment_ViewBinding binding, EmployeeWeChatSelectedDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
