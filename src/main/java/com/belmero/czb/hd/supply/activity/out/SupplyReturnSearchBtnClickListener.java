package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener set on searchBtnView; rapid repeat taps are filtered by the base class
 * before forwarding.
 */
class SupplyReturnSearchBtnClickListener extends DebouncingOnClickListener {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity activity;

    SupplyReturnSearchBtnClickListener(SupplyReturnActivity_ViewBinding supply_viewbinding, SupplyReturnActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // The clicked View is passed unchanged, so the activity must match it by id.
        activity.onViewClicked(view);
    }
}
