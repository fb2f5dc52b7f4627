package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on supplyDocBtnView; forwards the clicked view unchanged to the activity's
 * shared onViewClicked handler.
 */
class SupplyReturnSupplyDocBtnClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnSupplyDocBtnClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Every SupplyReturn listener calls this one method, so view-specific behaviour lives in
        // the activity.
        activity.onViewClicked(view);
    }
}
