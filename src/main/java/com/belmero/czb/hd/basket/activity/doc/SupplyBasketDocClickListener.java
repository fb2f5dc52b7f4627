/*
 * Forwards a debounced click on a bound view to the supply basket document activity's
 * onViewClicked, passing the clicked view so it can tell buttons apart.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyBasketDocClickListener extends DebouncingOnClickListener {
    final SupplyBasketDocActivity_ViewBinding binding;
    final SupplyBasketDocActivity activity;

    SupplyBasketDocClickListener(SupplyBasketDocActivity_ViewBinding _binding, SupplyBasketDocActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void doClick(View view) {
        // The view reaches the activity unchanged, letting one handler serve several views.
        activity.onViewClicked(view);
    }
}
