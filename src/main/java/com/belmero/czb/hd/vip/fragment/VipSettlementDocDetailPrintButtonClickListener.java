/*
 * Keeps the detail dialog's binding and fragment so that a debounced click can be delivered to the
 * fragment.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as VipSettlementDocDetailCloseButtonClickListener. Clicks reach the fragment's onViewClicked
 * with the clicked view.
 */
class VipSettlementDocDetailPrintButtonClickListener extends DebouncingOnClickListener {
    final VipSettlementDocNetDetailDialogFragment_ViewBinding binding;
    final VipSettlementDocNetDetailDialogFragment fragment;
    VipSettlementDocDetailPrintButtonClickListener(VipSettlementDocNetDetailDialogFragment_ViewBinding viewBinding, VipSettlementDocNetDetailDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // The view is forwarded as is, so the fragment's handler decides what this click does;
        // rapid repeat taps are already dropped by the base class.
        this.fragment.onViewClicked(v);
    }
}
