/*
 * Relays each checked-state change of the CompoundButton it is attached to on to the activity's
 * onCheckChanged, with no debouncing.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.widget.CompoundButton;

class SaleSubmitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitCheckedChangeListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // Only the new state is passed on; a programmatic setChecked that changes the state also
        // arrives here.
        activity.onCheckChanged(check);
    }
}
