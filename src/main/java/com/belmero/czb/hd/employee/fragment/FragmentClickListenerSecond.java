package com.belmero.czb.hd.employee.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the fragment's onClick, the same handler FragmentClickListener
 * uses, so both views share one handler.
 */
class FragmentClickListenerSecond extends DebouncingOnClickListener {
    final EmployeeWeChatSelectedDialogFragment_ViewBinding binding;
    final EmployeeWeChatSelectedDialogFragment fragment;

    FragmentClickListenerSecond(EmployeeWeChatSelectedDialogFragment_ViewBinding binding, EmployeeWeChatSelectedDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
