/*
 * Hands each debounced click on its SupplyBasketActivity view to onViewClicked, along with the
 * clicked view.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for one of SupplyBasketActivity's views; every click goes to onViewClicked.
 */
class SupplyBasketActivityCreateCategoryClickListener extends DebouncingOnClickListener {
    final SupplyBasketActivity_ViewBinding binding;
    final SupplyBasketActivity activity;

    SupplyBasketActivityCreateCategoryClickListener(SupplyBasketActivity_ViewBinding binding, SupplyBasketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Shares onViewClicked with the other listeners here, so only the View argument
        // distinguishes this source.
        activity.onViewClicked(view);
    }
}
