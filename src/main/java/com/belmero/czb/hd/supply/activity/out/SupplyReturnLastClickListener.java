package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on lastView, which also carries the text watcher from the binding.
 */
class SupplyReturnLastClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnLastClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Clicks and text changes on lastView arrive through separate listeners; this one handles
        // clicks only.
        activity.onViewClicked(view);
    }
}
