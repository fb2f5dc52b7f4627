/*
 * Routes clicks to SalePhSubmitActivity.onClicked, passing the view so the activity picks the
 * action from it.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalePhSubmitClickListener2 extends DebouncingOnClickListener {
    final SalePhSubmitActivity_ViewBinding binding;
    final SalePhSubmitActivity activity;

    SalePhSubmitClickListener2(SalePhSubmitActivity_ViewBinding binding,
            SalePhSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called only for clicks that DebouncingOnClickListener does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClicked(view);
    }
}
