package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that SupplierSqzdActivity_ViewBinding sets; it passes each accepted
 * click to SupplierSqzdActivity.onViewClicked.
 */
class SqzdPrintClickListener extends DebouncingOnClickListener {
    final SupplierSqzdActivity_ViewBinding binding;
    final SupplierSqzdActivity target;

    SqzdPrintClickListener(SupplierSqzdActivity_ViewBinding binding, SupplierSqzdActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
