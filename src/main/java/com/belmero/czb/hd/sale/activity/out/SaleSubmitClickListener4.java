package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitClickListener4 extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitClickListener4(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs through the shared debouncer, so a burst of taps on any button yields one onClicked
     * call.
     */
    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
