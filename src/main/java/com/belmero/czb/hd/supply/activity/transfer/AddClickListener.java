/*
 * Debounced click listener for the add button that hands the clicked view to the transfer
 * activity's onViewClicked, where it is routed by view id.
 */
package com.belmero.czb.hd.supply.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
    final TransferActivity_ViewBinding binding;
    final TransferActivity activity;

    AddClickListener(TransferActivity_ViewBinding binding, TransferActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
