/*
 * Relays a click on its view to SaleSubmitActivity.onClicked after DebouncingOnClickListener has
 * screened out quick repeats.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitExtraYGMoneyClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitExtraYGMoneyClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is the same onClicked that the other six SaleSubmit click listeners call, so the
        // view argument identifies this one.
        activity.onClicked(view);
    }
}
