/*
 * Sends debounced clicks to SaleReturnReviseSubmitActivity.onClicked with the clicked view,
 * letting the activity tell this control apart from the others.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSubmitClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseSubmitActivity_ViewBinding binding;
    final SaleReturnReviseSubmitActivity activity;

    SubmitSubmitClickHandler(SaleReturnReviseSubmitActivity_ViewBinding binding, SaleReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's debounce keeps rapid double taps from running twice.
     */
    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
