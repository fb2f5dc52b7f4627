/*
 * Relays a click on SupplyReviseSubmitActivity's tv_erase view to the shared onClicked handler,
 * passing the view so it can be told apart from the back, basket-toggle and btnExtraYGMoney views.
 * The base class debounces repeat taps.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitEraseClickListener extends DebouncingOnClickListener {
    final SupplyReviseSubmitActivity_ViewBinding binding;

    final SupplyReviseSubmitActivity activity;

    SubmitEraseClickListener(SupplyReviseSubmitActivity_ViewBinding binding, SupplyReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
