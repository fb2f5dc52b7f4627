/*
 * Forwards each checked-state change of a compound button to the submit activity's onCheckChanged,
 * passing only the new boolean state; the button that changed is not passed on.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.widget.CompoundButton;

/**
 * 选中状态监听
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SupplyReturnReviseSubmitActivity_ViewBinding binding;
    final SupplyReturnReviseSubmitActivity activity;

    CheckChangeListener(SupplyReturnReviseSubmitActivity_ViewBinding binding,
                        SupplyReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckChanged(isChecked);
    }
}
