/*
 * Hands a debounced click on its view to the activity's onViewClicked, with the view as the sole
 * argument.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainSearchViewClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainSearchViewClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass DebouncingOnClickListener's filter reach this point; quick repeat
        // taps are discarded earlier.
        activity.onViewClicked(view);
    }
}
