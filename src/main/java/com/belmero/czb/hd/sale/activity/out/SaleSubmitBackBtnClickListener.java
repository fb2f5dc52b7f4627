/*
 * Forwards a debounced click on its view to SaleSubmitActivity.onClicked, passing the tapped view
 * as the only argument.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSubmitBackBtnClickListener extends DebouncingOnClickListener {

    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity activity;

    SaleSubmitBackBtnClickListener(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All seven SaleSubmit click listeners share onClicked, so the view is what distinguishes
        // this one.
        activity.onClicked(view);
    }
}
