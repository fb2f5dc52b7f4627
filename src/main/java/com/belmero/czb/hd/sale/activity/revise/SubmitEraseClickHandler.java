/*
 * Forwards debounced clicks to SaleReturnReviseSubmitActivity.onClicked, passing the view so the
 * shared handler can branch on the pressed control.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitEraseClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseSubmitActivity_ViewBinding binding;
    final SaleReturnReviseSubmitActivity activity;

    SubmitEraseClickHandler(SaleReturnReviseSubmitActivity_ViewBinding binding, SaleReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat taps are swallowed by ButterKnife.
     */
    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
