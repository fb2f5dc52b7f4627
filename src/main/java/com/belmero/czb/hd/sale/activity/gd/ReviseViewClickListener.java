/*
 * Debounced click handler built with a SaleGdReviseActivity binding and activity; each click that
 * ButterKnife's DebouncingOnClickListener lets through is passed, with its view, to
 * activity.onViewClicked.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviseViewClickListener extends DebouncingOnClickListener {

    final SaleGdReviseActivity_ViewBinding binding;
    final SaleGdReviseActivity activity;

    ReviseViewClickListener(SaleGdReviseActivity_ViewBinding binding, SaleGdReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
