/*
 * Relays state changes of the combine-pay checkbox to the activity's onCheckChanged.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.widget.CompoundButton;

class SubmitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SupplyReturnSubmitActivity_ViewBinding binding;
    final SupplyReturnSubmitActivity activity;

    SubmitCheckedChangeListener(SupplyReturnSubmitActivity_ViewBinding supply_viewbinding, SupplyReturnSubmitActivity supply) {
        binding = supply_viewbinding;
        activity = supply;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Only the new state is passed on, and it is not debounced, so every change reaches the
        // activity, including one set from code.
        activity.onCheckChanged(flag);
    }
}
