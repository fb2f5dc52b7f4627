/*
 * Delivers a debounced click to SaleReturnReviseActivity.onViewClicked together with the view,
 * which the activity uses to pick its response.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleReturnReviseSearchClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseActivity_ViewBinding binding;
    final SaleReturnReviseActivity activity;

    SaleReturnReviseSearchClickHandler(SaleReturnReviseActivity_ViewBinding binding, SaleReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife skips taps that follow before the next frame.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
