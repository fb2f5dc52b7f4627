/*
 * Forwards a click, after ButterKnife's debounce, to SaleAgainActivity.onViewClicked, passing
 * along the view that received it.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainSearchHintClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainSearchHintClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is the same handler every SaleAgain click listener calls; the view passed here is
        // its only way to know the source.
        activity.onViewClicked(view);
    }
}
