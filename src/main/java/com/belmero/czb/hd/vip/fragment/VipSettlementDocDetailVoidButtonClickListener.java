/*
 * Forwards debounced clicks to the detail dialog fragment's onViewClicked, which the other two
 * detail listeners also call.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSettlementDocDetailVoidButtonClickListener extends DebouncingOnClickListener {
    final VipSettlementDocNetDetailDialogFragment_ViewBinding binding;
    final VipSettlementDocNetDetailDialogFragment fragment;
    VipSettlementDocDetailVoidButtonClickListener(VipSettlementDocNetDetailDialogFragment_ViewBinding viewBinding, VipSettlementDocNetDetailDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // Reached only after the base class's debounce check passes; the clicked view goes to the
        // fragment unchanged.
        this.fragment.onViewClicked(v);
    }
}
