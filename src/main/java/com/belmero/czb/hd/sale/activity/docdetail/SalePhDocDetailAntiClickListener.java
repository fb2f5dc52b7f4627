/*
 * Routes clicks to SalePhDocDetailActivity.onViewClicked, handing over the view so the activity
 * picks the action from it.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalePhDocDetailAntiClickListener extends DebouncingOnClickListener {
    final SalePhDocDetailActivity_ViewBinding binding;
    final SalePhDocDetailActivity activity;

    SalePhDocDetailAntiClickListener(SalePhDocDetailActivity_ViewBinding binding,
            SalePhDocDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks that DebouncingOnClickListener lets through, because rapid repeat taps
     * stop before reaching here.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
