/*
 * Forwards each click on the history document screen to SupplierHistoryDocActivity.onViewClicked.
 * Butter Knife's debouncing base class runs doClick and drops repeated clicks that arrive in quick
 * succession.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDocClickListener extends DebouncingOnClickListener {
    final SupplierHistoryDocActivity activity;
    final SupplierHistoryDocActivity_ViewBinding binding;

    HistoryDocClickListener(SupplierHistoryDocActivity_ViewBinding supplierHistoryDocActivity_ViewBinding, SupplierHistoryDocActivity supplierHistoryDocActivity) {
        this.binding = supplierHistoryDocActivity_ViewBinding;
        this.activity = supplierHistoryDocActivity;
    }

    @Override
    public void doClick(View view) {
        // The binding is kept but not read here, so only the activity receives the click.
        this.activity.onViewClicked(view);
    }
}
