/*
 * Debounced click listener that passes the clicked view to
 * SaleProductSplitConfirmDialogFragment.onViewClicked; it holds both that fragment and its view
 * binding.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplitConfirmClickListenerG extends DebouncingOnClickListener {
    final SaleProductSplitConfirmDialogFragment_ViewBinding binding;
    final SaleProductSplitConfirmDialogFragment fragment;

    SplitConfirmClickListenerG(SaleProductSplitConfirmDialogFragment_ViewBinding binding, SaleProductSplitConfirmDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class calls doClick only for clicks that pass its debounce.
        this.fragment.onViewClicked(view);
    }
}
