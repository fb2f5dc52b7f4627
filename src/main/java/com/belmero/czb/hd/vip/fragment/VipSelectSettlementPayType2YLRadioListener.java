/*
 * Holds the settlement dialog's binding and fragment; it shares the radio handler with the POS
 * listener, not the handler used by the dialog's buttons.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as VipSelectSettlementPayType2POSRadioListener. Clicks go to onRadioViewClicked with the
 * clicked view.
 */
class VipSelectSettlementPayType2YLRadioListener extends DebouncingOnClickListener {
    final VipSelectSettlementDialogFragment_ViewBinding binding;
    final VipSelectSettlementDialogFragment fragment;
    VipSelectSettlementPayType2YLRadioListener(VipSelectSettlementDialogFragment_ViewBinding viewBinding, VipSelectSettlementDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // Called only after the base class's debounce check passes; any choice between radio views
        // happens inside onRadioViewClicked.
        this.fragment.onRadioViewClicked(v);
    }
}
