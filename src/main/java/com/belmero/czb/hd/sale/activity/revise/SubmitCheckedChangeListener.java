/*
 * Passes each checked-state change to SaleReturnReviseSubmitActivity.onCheckChanged. Only the new
 * boolean is forwarded, so the activity gets no reference to which button changed, and nothing
 * here is debounced.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.widget.CompoundButton;

class SubmitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SaleReturnReviseSubmitActivity_ViewBinding binding;
    final SaleReturnReviseSubmitActivity activity;

    SubmitCheckedChangeListener(SaleReturnReviseSubmitActivity_ViewBinding binding, SaleReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onCheckChanged(isChecked);
    }
}
