/*
 * Debounced click handler on the refresh button: DebouncingOnClickListener ignores fast repeated
 * taps and each accepted tap calls SupplierActivity.onViewClicked with the view.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class SupplierRefreshButtonClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierRefreshButtonClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
