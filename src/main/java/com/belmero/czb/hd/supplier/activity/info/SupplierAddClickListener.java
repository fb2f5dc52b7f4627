/*
 * Debounced click handler on the add button: DebouncingOnClickListener drops rapid repeat clicks,
 * and each accepted click passes the view to SupplierActivity.onViewClicked.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class SupplierAddClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierAddClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
