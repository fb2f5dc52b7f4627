/*
 * Routes each debounced click to SaleReturnReviseSubmitActivity.onClicked with the clicked view,
 * so the activity's one handler picks the action.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitBackBtnClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseSubmitActivity_ViewBinding binding;
    final SaleReturnReviseSubmitActivity activity;

    SubmitBackBtnClickHandler(SaleReturnReviseSubmitActivity_ViewBinding binding, SaleReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps landing before the next main-thread frame are dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
