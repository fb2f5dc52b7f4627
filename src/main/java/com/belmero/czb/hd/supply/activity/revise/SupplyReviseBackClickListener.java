/*
 * Relays a click on SupplyReviseActivity's back_btn view to onViewClicked, which the other three
 * buttons also call, so the view argument identifies it. The ButterKnife base debounces rapid
 * taps.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyReviseBackClickListener extends DebouncingOnClickListener {
    final SupplyReviseActivity_ViewBinding binding;

    final SupplyReviseActivity activity;

    SupplyReviseBackClickListener(SupplyReviseActivity_ViewBinding binding, SupplyReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
