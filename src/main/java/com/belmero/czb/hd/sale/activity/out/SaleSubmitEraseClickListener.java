/*
 * Forwards a debounced click on its view to the activity's shared onClicked handler, along with
 * the view itself.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitEraseClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitEraseClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is the only clue the shared onClicked handler gets about the source.
        activity.onClicked(view);
    }
}
