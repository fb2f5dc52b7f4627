package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on selectCountView; forwards the clicked view to the activity's shared
 * onViewClicked handler.
 */
class SupplyReturnSelectCountClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnSelectCountClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Same target as every other SupplyReturn listener, so the activity must branch on the
        // view.
        activity.onViewClicked(view);
    }
}
