/*
 * Passes a click on its view, once ButterKnife's debounce allows it, to
 * SaleSubmitActivity.onClicked together with that view.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitDiscountClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitDiscountClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Fast repeat taps are filtered out before doClick, so one tap leads to one onClicked
        // call.
        activity.onClicked(view);
    }
}
