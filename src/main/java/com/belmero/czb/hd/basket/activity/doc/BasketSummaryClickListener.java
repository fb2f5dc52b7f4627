/*
 * Forwards a debounced click to BasketSummaryActivity's no-argument onViewClicked, so every view
 * given this listener triggers the same action.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketSummaryClickListener extends DebouncingOnClickListener {
    final BasketSummaryActivity_ViewBinding binding;
    final BasketSummaryActivity activity;

    BasketSummaryClickListener(BasketSummaryActivity_ViewBinding _binding, BasketSummaryActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is discarded because the target handler takes no parameters.
        activity.onViewClicked();
    }
}
