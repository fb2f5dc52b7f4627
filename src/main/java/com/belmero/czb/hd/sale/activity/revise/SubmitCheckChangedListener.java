/*
 * Forwards state changes of cb_combine_pay to SaleReviseSubmitActivity.onCheckChanged. Only the
 * new checked state is passed on; the button argument is not forwarded.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.widget.CompoundButton;

class SubmitCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    final SaleReviseSubmitActivity_ViewBinding binding;
    final SaleReviseSubmitActivity target;

    SubmitCheckChangedListener(SaleReviseSubmitActivity_ViewBinding viewBinding, SaleReviseSubmitActivity saleReviseSubmitActivity) {
        this.binding = viewBinding;
        this.target = saleReviseSubmitActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.target.onCheckChanged(isChecked);
    }
}
