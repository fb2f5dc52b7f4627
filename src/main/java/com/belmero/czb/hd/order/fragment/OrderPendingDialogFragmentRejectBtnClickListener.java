/*
 * Debounced click handler that hands the tapped view to
 * OrderPendingDialogFragment.onViewClicked(View). The same handler serves sibling buttons and
 * tells them apart by the view passed in.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPendingDialogFragmentRejectBtnClickListener extends DebouncingOnClickListener {
    final OrderPendingDialogFragment_ViewBinding binding;
    final OrderPendingDialogFragment fragment;

    OrderPendingDialogFragmentRejectBtnClickListener(OrderPendingDialogFragment_ViewBinding binding, OrderPendingDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
