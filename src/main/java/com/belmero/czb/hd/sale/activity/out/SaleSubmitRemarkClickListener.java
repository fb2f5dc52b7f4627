/*
 * Sends a debounced click on its view to the activity's onClicked, handing over the tapped view.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitRemarkClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitRemarkClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass the debounce reach here; the handler receives the view unchanged.
        activity.onClicked(view);
    }
}
