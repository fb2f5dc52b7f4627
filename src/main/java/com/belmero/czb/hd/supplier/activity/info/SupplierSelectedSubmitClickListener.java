/*
 * Gives each click that DebouncingOnClickListener accepts to
 * SupplierSelectedActivity.onViewClicked; taps that come before the base class re-enables clicks
 * never reach doClick.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierSelectedSubmitClickListener extends DebouncingOnClickListener {
    final SupplierSelectedActivity_ViewBinding viewBinding;
    final SupplierSelectedActivity activity;

    SupplierSelectedSubmitClickListener(SupplierSelectedActivity_ViewBinding supplierSelectedActivity_ViewBinding, SupplierSelectedActivity supplierSelectedActivity) {
        this.viewBinding = supplierSelectedActivity_ViewBinding;
        this.activity = supplierSelectedActivity;
    }

    @Override
    public void doClick(View view) {
        // SupplierSelectedApplyClickListener calls the same method, so the activity tells the two
        // apart by this view.
        this.activity.onViewClicked(view);
    }
}
