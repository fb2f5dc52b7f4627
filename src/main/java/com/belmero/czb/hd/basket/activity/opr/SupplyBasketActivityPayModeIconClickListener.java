/*
 * Passes debounced clicks to the activity's shared onViewClicked handler, which receives the
 * clicked view.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyBasketActivityPayModeIconClickListener extends DebouncingOnClickListener {
    final SupplyBasketActivity_ViewBinding binding;
    final SupplyBasketActivity activity;

    SupplyBasketActivityPayModeIconClickListener(SupplyBasketActivity_ViewBinding binding, SupplyBasketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks outside its debounce window, so
        // rapid repeat taps never reach the activity.
        activity.onViewClicked(view);
    }
}
