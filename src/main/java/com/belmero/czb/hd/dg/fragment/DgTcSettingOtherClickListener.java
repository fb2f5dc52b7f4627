/*
 * Same forwarding to DgTcSettingDialogFragment.onViewClicked(View) for another bound view. The
 * debouncing base class collapses taps that arrive before the main thread re-enables clicks into
 * one doClick.
 */
package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgTcSettingOtherClickListener extends DebouncingOnClickListener {
    final DgTcSettingDialogFragment_ViewBinding viewBinding;

    final DgTcSettingDialogFragment target;

    DgTcSettingOtherClickListener(DgTcSettingDialogFragment_ViewBinding viewBinding, DgTcSettingDialogFragment target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
