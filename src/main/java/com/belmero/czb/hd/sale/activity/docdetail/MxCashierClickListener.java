/*
 * Click listener that hands each click to SalePhMxActivity.onViewClicked, with the view passed
 * through. Butterknife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to SalePhMxActivity
 */
class MxCashierClickListener extends DebouncingOnClickListener {
    final SalePhMxActivity_ViewBinding binding;
    final SalePhMxActivity activity;

    MxCashierClickListener(SalePhMxActivity_ViewBinding binding, SalePhMxActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
