/*
 * Debounced click handler on the center text button: repeated fast clicks are filtered by
 * DebouncingOnClickListener, and accepted clicks go to SupplierActivity.onViewClicked with the
 * view.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class SupplierCenterTextButtonClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierCenterTextButtonClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
