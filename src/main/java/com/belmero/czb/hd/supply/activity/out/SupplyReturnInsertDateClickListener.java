package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on insertDateView; forwards the clicked view to the activity's shared
 * onViewClicked handler.
 */
class SupplyReturnInsertDateClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnInsertDateClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Only the View argument tells the activity which control was pressed here.
        activity.onViewClicked(view);
    }
}
