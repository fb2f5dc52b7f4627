/*
 * Hands each debounced click to SaleReturnReviseActivity.onViewClicked with the clicked view, so
 * the shared activity handler decides what the click does.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleReturnReviseReviseSaleReturnSubmitClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseActivity_ViewBinding binding;
    final SaleReturnReviseActivity activity;

    SaleReturnReviseReviseSaleReturnSubmitClickHandler(SaleReturnReviseActivity_ViewBinding binding, SaleReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps within a single main-thread frame reach this method once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
