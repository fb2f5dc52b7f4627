/*
 * Debounced click listener for the enable-filter label that hands the clicked view to the transfer
 * activity's onViewClicked for routing by view id.
 */
package com.belmero.czb.hd.supply.activity.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnableClickListener extends DebouncingOnClickListener {
    final TransferActivity_ViewBinding binding;
    final TransferActivity activity;

    EnableClickListener(TransferActivity_ViewBinding binding, TransferActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
