/*
 * Passes the confirm click to onViewClicked after the base class's repeat-click filter. The
 * fragment's other inputs reach it through separate focus listeners and text watchers, not through
 * this method.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of the bound view, handed to SaleProductSplitConfirmDialogFragment.
 */
class SplitConfirmConfirmClickListener extends DebouncingOnClickListener {
    final SaleProductSplitConfirmDialogFragment_ViewBinding binding;
    /**
     * Must be non-null, because doClick calls it without a check.
     */
    final SaleProductSplitConfirmDialogFragment target;

    SplitConfirmConfirmClickListener(SaleProductSplitConfirmDialogFragment_ViewBinding binding, SaleProductSplitConfirmDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
