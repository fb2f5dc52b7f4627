/*
 * Forwards a debounced click to SupplyBasketSummaryActivity's no-argument onViewClicked, which
 * opens the month picker; the clicked view itself is not passed on.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyBasketSummaryClickListener extends DebouncingOnClickListener {
    final SupplyBasketSummaryActivity_ViewBinding binding;
    final SupplyBasketSummaryActivity activity;

    SupplyBasketSummaryClickListener(SupplyBasketSummaryActivity_ViewBinding _binding, SupplyBasketSummaryActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat clicks are filtered by the base class before this call reaches the
        // activity.
        activity.onViewClicked();
    }
}
