/*
 * Passes the new checked state of SupplyReviseSubmitActivity's cb_combine_pay checkbox to
 * onCheckChanged and drops the button itself. Unlike the click listeners beside it there is no
 * debouncing here, so every toggle reaches the activity.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.widget.CompoundButton;

class SubmitCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SupplyReviseSubmitActivity_ViewBinding binding;

    final SupplyReviseSubmitActivity activity;

    SubmitCheckChangeListener(SupplyReviseSubmitActivity_ViewBinding binding, SupplyReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.onCheckChanged(isChecked);
    }
}
