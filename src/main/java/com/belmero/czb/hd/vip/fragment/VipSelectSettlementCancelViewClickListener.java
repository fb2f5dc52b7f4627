/*
 * Holds the dialog's binding and fragment, and hands each debounced click to the fragment.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as VipSelectSettlementConfirmViewClickListener. Clicks reach onViewClicked with the clicked
 * view.
 */
class VipSelectSettlementCancelViewClickListener extends DebouncingOnClickListener {
    final VipSelectSettlementDialogFragment_ViewBinding binding;
    final VipSelectSettlementDialogFragment fragment;
    VipSelectSettlementCancelViewClickListener(VipSelectSettlementDialogFragment_ViewBinding viewBinding, VipSelectSettlementDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // The view is passed unchanged, so telling this view apart from the others routed to the
        // same handler is left to onViewClicked.
        this.fragment.onViewClicked(v);
    }
}
