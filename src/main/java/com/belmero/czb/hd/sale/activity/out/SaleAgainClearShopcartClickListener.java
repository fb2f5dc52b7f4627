/*
 * Relays a click on its view to the activity's onViewClicked, after DebouncingOnClickListener has
 * filtered out rapid repeat taps.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainClearShopcartClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainClearShopcartClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped before doClick runs; a tap that gets through hands over
        // the view that was tapped.
        activity.onViewClicked(view);
    }
}
