/*
 * Passes a debounced click straight to SaleReturnReviseActivity.onViewClicked; the view argument
 * is what lets the activity tell this control apart.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleReturnReviseNameClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseActivity_ViewBinding binding;
    final SaleReturnReviseActivity activity;

    SaleReturnReviseNameClickHandler(SaleReturnReviseActivity_ViewBinding binding, SaleReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks arriving before the next frame are ignored.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
