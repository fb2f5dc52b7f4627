/*
 * Forwards a debounced click on a bound view to the basket document activity's onViewClicked,
 * passing the clicked view so the handler can switch on its id.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketDocClickListener extends DebouncingOnClickListener {
    final BasketDocActivity_ViewBinding binding;
    final BasketDocActivity activity;

    BasketDocClickListener(BasketDocActivity_ViewBinding _binding, BasketDocActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops rapid repeat clicks before this runs.
        activity.onViewClicked(view);
    }
}
