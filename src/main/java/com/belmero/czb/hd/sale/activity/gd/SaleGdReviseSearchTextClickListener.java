/*
 * Gives the revise screen's search text a debounced click. The click ends in onViewClicked, the
 * handler that the screen's other buttons in this package also use.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of the bound view, handed to SaleGdReviseActivity.
 */
class SaleGdReviseSearchTextClickListener extends DebouncingOnClickListener {
    final SaleGdReviseActivity_ViewBinding binding;
    final SaleGdReviseActivity target;

    SaleGdReviseSearchTextClickListener(SaleGdReviseActivity_ViewBinding binding, SaleGdReviseActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so onViewClicked can branch on its id.
        target.onViewClicked(view);
    }
}
