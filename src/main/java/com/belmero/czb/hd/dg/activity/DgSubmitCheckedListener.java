/*
 * Relays a compound button's checked-state changes to the activity's onCheckChanged, passing only
 * the new boolean, so the activity never learns which button fired.
 */
package com.belmero.czb.hd.dg.activity;

import android.widget.CompoundButton;

class DgSubmitCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DgSubmitActivity_ViewBinding binding;
    final DgSubmitActivity activity;

    DgSubmitCheckedListener(DgSubmitActivity_ViewBinding binding, DgSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onCheckChanged(isChecked);
    }
}
