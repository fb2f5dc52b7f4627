package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the submit button; forwards the clicked view to OrderFragment.onViewClicked(View).
 */
class OrderFragmentClickListener extends DebouncingOnClickListener {
    final OrderFragment_ViewBinding binding;
    final OrderFragment fragment;

    OrderFragmentClickListener(OrderFragment_ViewBinding binding, OrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
