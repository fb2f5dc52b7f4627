/*
 * Passes debounced clicks from a view on the settlement dialog to the fragment's onViewClicked
 * handler.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSelectSettlementConfirmViewClickListener extends DebouncingOnClickListener {
    final VipSelectSettlementDialogFragment_ViewBinding binding;
    final VipSelectSettlementDialogFragment fragment;
    VipSelectSettlementConfirmViewClickListener(VipSelectSettlementDialogFragment_ViewBinding viewBinding, VipSelectSettlementDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // The base class filters rapid repeats first; this forwards the clicked view with no
        // checks of its own.
        this.fragment.onViewClicked(v);
    }
}
