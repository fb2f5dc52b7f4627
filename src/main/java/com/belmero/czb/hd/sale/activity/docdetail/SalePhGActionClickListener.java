/*
 * Routes clicks to SalePhActivity.onViewClicked, passing the view so the activity picks the
 * action.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalePhGActionClickListener extends DebouncingOnClickListener {
    final SalePhActivity_ViewBinding binding;
    final SalePhActivity activity;

    SalePhGActionClickListener(SalePhActivity_ViewBinding binding, SalePhActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
