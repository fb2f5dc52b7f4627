/*
 * Relays a click on SupplyReviseSubmitActivity's btnExtraYGMoney view to the shared onClicked
 * handler, passing the view so it can be told apart from the back, erase and basket-toggle views.
 * Repeat taps are debounced.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitExtraYGMoneyClickListener extends DebouncingOnClickListener {
    final SupplyReviseSubmitActivity_ViewBinding binding;

    final SupplyReviseSubmitActivity activity;

    SubmitExtraYGMoneyClickListener(SupplyReviseSubmitActivity_ViewBinding binding, SupplyReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
