/*
 * Passes each checked-state change of a compound button to SalePhSubmitActivity.onCheckChanged;
 * only the new state goes along, so the activity cannot tell which button changed.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.widget.CompoundButton;

class SubmitCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SalePhSubmitActivity_ViewBinding binding;
    final SalePhSubmitActivity activity;

    SubmitCheckChangeListener(SalePhSubmitActivity_ViewBinding binding,
            SalePhSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton comBtn, boolean isChecked) {
        this.activity.onCheckChanged(isChecked);
    }
}
