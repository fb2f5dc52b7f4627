/*
 * Debounced click handler on the new button; DebouncingOnClickListener drops rapid repeats and
 * each accepted click goes to SupplierActivity.onViewClicked with the view.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class SupplierNewClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierNewClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
