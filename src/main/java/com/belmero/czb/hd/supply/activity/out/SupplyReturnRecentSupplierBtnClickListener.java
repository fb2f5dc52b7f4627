package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on recentSupplierBtnView; forwards the clicked view to the activity's shared
 * onViewClicked handler.
 */
class SupplyReturnRecentSupplierBtnClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnRecentSupplierBtnClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Dispatch relies only on the View argument; the stored binding plays no part in it.
        activity.onViewClicked(view);
    }
}
