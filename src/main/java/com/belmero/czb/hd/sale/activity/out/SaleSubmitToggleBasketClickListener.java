/*
 * Relays a debounced click on its view to the activity's shared onClicked handler, passing the
 * view along.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitToggleBasketClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitToggleBasketClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared handler relies on this view argument alone to tell which control was clicked.
        activity.onClicked(view);
    }
}
