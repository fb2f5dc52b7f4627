/*
 * Forwards debounced clicks to VipAddDialogFragment.onViewClicked, keeping the binding and
 * fragment it was built with.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipAddClickListener extends DebouncingOnClickListener {
    final VipAddDialogFragment_ViewBinding binding;
    final VipAddDialogFragment fragment;
    VipAddClickListener(VipAddDialogFragment_ViewBinding viewBinding, VipAddDialogFragment fragmentParam) {
        this.binding=viewBinding;
        this.fragment=fragmentParam;
    }

    @Override
    public void doClick(View v) {
        // The base class calls this only while its shared enabled flag is set, so rapid repeat
        // taps get dropped.
        this.fragment.onViewClicked(v);
    }
}
