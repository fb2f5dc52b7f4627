/*
 * Debounced click handler for the extra-money button on the return-submit screen.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitExtraYGMoneyClickListener extends DebouncingOnClickListener {
    final SupplyReturnSubmitActivity_ViewBinding binding;
    final SupplyReturnSubmitActivity activity;

    SubmitExtraYGMoneyClickListener(SupplyReturnSubmitActivity_ViewBinding supply_viewbinding, SupplyReturnSubmitActivity supply) {
        super();
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void doClick(View view) {
        // Forwards the clicked view unchanged, and onClicked tells this button apart from back and
        // erase by that view.
        activity.onClicked(view);
    }
}
