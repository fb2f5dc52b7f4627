/*
 * Forwards check-state changes of a CompoundButton to activity.onCheckChanged, passing only the
 * new checked flag and not the button; unlike the click listeners beside it, it applies no
 * debouncing.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.widget.CompoundButton;

class SubmitCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SaleGdSubmitActivity_ViewBinding binding;
    final SaleGdSubmitActivity activity;

    SubmitCheckChangeListener(SaleGdSubmitActivity_ViewBinding binding, SaleGdSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        activity.onCheckChanged(checked);
    }
}
