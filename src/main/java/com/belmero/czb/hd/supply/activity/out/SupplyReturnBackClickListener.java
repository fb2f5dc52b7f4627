package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on backView; it only forwards the clicked view to onViewClicked
 * on the activity.
 */
class SupplyReturnBackClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnBackClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // The binding field is not consulted; all dispatch depends on the View argument alone.
        activity.onViewClicked(view);
    }
}
