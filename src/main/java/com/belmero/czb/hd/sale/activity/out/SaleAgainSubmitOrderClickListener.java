/*
 * Sends a debounced click on its view to SaleAgainActivity.onViewClicked, handing over the tapped
 * view as the only argument.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainSubmitOrderClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainSubmitOrderClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps arriving in quick succession are filtered out before this runs, so only one
        // handler call results.
        activity.onViewClicked(view);
    }
}
