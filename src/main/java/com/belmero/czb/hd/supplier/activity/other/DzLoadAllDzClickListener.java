package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that SupplierDzActivity_ViewBinding sets; it passes each accepted click
 * to SupplierDzActivity.onViewClicked.
 */
class DzLoadAllDzClickListener extends DebouncingOnClickListener {
    final SupplierDzActivity_ViewBinding binding;
    final SupplierDzActivity target;

    DzLoadAllDzClickListener(SupplierDzActivity_ViewBinding binding, SupplierDzActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
