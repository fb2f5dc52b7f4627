/*
 * Hands each debounced click, together with its view, to SaleReturnReviseSubmitActivity.onClicked,
 * where the activity chooses what the click does.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitExtraYGMoneyClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseSubmitActivity_ViewBinding binding;
    final SaleReturnReviseSubmitActivity activity;

    SubmitExtraYGMoneyClickHandler(SaleReturnReviseSubmitActivity_ViewBinding binding, SaleReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks within the same frame after a handled one are ignored.
     */
    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
