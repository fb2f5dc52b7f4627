/*
 * Forwards debounced clicks to SaleReturnReviseActivity.onViewClicked, handing over the view so
 * the activity can branch on which control was pressed.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleReturnReviseCancelClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseActivity_ViewBinding binding;
    final SaleReturnReviseActivity activity;

    SaleReturnReviseCancelClickHandler(SaleReturnReviseActivity_ViewBinding binding, SaleReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are swallowed by the ButterKnife debounce.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
