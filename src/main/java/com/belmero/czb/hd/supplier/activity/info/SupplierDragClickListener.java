/*
 * Debounced click handler, built with the drag screen's view binding and activity, that forwards
 * each click it accepts to the activity's onClicked.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierDragClickListener extends DebouncingOnClickListener {
    final SupplierDragActivity_ViewBinding viewBinding;
    final SupplierDragActivity activity;

    SupplierDragClickListener(SupplierDragActivity_ViewBinding supplierDragActivity_ViewBinding, SupplierDragActivity supplierDragActivity) {
        this.viewBinding = supplierDragActivity_ViewBinding;
        this.activity = supplierDragActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicked();
    }
}
