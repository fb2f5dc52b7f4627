/*
 * Forwards a click on its view, after ButterKnife's debounce, to SaleSubmitActivity.onClicked with
 * that view as argument.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitSubmitClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitSubmitClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps are dropped before this point, so one tap produces one onClicked call.
        activity.onClicked(view);
    }
}
