/*
 * Holds the binding and fragment it was built with. doClick runs only for clicks that the
 * debouncing base class lets through, and the fragment tells its buttons apart by the view passed
 * in.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * First of four debounced listeners; each one forwards the clicked view to onViewClicked(View).
 */
class OrderPendingDialogFragmentIgnoreBtnClickListener extends DebouncingOnClickListener {
    final OrderPendingDialogFragment_ViewBinding binding;
    final OrderPendingDialogFragment fragment;

    OrderPendingDialogFragmentIgnoreBtnClickListener(OrderPendingDialogFragment_ViewBinding binding, OrderPendingDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
