/*
 * Relays a click on its view to the activity's shared onViewClicked handler once ButterKnife's
 * debounce lets it through.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainSelectedVipClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainSelectedVipClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is the only thing that tells the shared handler which control was
        // tapped.
        activity.onViewClicked(view);
    }
}
