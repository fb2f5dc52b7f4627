package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on reviseSaleReturnSubmitView; repeated rapid clicks are dropped by the base class
 * before reaching onViewClicked.
 */
class SupplyReturnReviseSaleReturnSubmitClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnReviseSaleReturnSubmitClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // The activity tells views apart by the View passed in, so this listener adds no logic of
        // its own.
        activity.onViewClicked(view);
    }
}
