/*
 * Passes a debounced click on its view straight to SaleAgainActivity.onViewClicked, carrying the
 * view as the only argument.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainResetVipClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainResetVipClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All of this screen's click listeners call this same handler, so the view argument is
        // what identifies the source.
        activity.onViewClicked(view);
    }
}
