/*
 * Forwards a debounced click on its view to SaleAgainActivity.onViewClicked, passing the tapped
 * view through unchanged.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainSelectDgInsertDateClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainSelectDgInsertDateClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared onViewClicked handler receives this call along with those from every other
        // SaleAgain click listener.
        activity.onViewClicked(view);
    }
}
