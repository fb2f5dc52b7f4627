/*
 * Relays a click on SupplyReturnReviseActivity's btn_cancel view to onViewClicked, the handler the
 * back and select-count buttons also call, so the passed view is what tells them apart. Rapid taps
 * are debounced by the base class.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnCancelClickListener extends DebouncingOnClickListener {
    final SupplyReturnReviseActivity_ViewBinding binding;

    final SupplyReturnReviseActivity activity;

    ReturnCancelClickListener(SupplyReturnReviseActivity_ViewBinding binding, SupplyReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
