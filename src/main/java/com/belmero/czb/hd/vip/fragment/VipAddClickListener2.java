/*
 * Behaves exactly like VipAddClickListener: each debounced click goes to the same fragment
 * handler.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipAddClickListener2 extends DebouncingOnClickListener {
    final VipAddDialogFragment_ViewBinding binding;
    final VipAddDialogFragment fragment;
    VipAddClickListener2(VipAddDialogFragment_ViewBinding viewBinding, VipAddDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed through unchanged; this class does no branching of its own.
        this.fragment.onViewClicked(v);
    }
}
