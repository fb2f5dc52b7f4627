/*
 * Hands debounced clicks from the detail dialog to the fragment, passing the clicked view so one
 * shared handler can tell which control was pressed.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that SupplyBasketDocDetailDialogFragment_ViewBinding sets; it passes
 * each accepted click to SupplyBasketDocDetailDialogFragment.onViewClicked.
 */
class DocDetailCloseViewClickListener extends DebouncingOnClickListener {
    final SupplyBasketDocDetailDialogFragment_ViewBinding binding;
    final SupplyBasketDocDetailDialogFragment target;

    DocDetailCloseViewClickListener(SupplyBasketDocDetailDialogFragment_ViewBinding binding, SupplyBasketDocDetailDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // A click dropped by the base class's debounce never reaches this call.
        target.onViewClicked(view);
    }
}
