package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as VipSelectSettlementRadioListener. Clicks go to onRadioViewClicked with the
 * clicked view.
 */
class VipSelectSettlementRadioListener2 extends DebouncingOnClickListener {
    final VipSelectSettlementDialogFragment_ViewBinding binding;
    final VipSelectSettlementDialogFragment fragment;
    VipSelectSettlementRadioListener2(VipSelectSettlementDialogFragment_ViewBinding viewBinding, VipSelectSettlementDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    /**
     * The clicked view is passed through unchanged. The base class has already dropped repeat
     * clicks.
     */
    @Override
    public void doClick(View v) {
        this.fragment.onRadioViewClicked(v);
    }
}
