/*
 * Forwards a click on a DgTcSettingDialogFragment view to its onViewClicked(View), passing the
 * view unchanged. ButterKnife's DebouncingOnClickListener calls doClick once until the main thread
 * re-enables clicks.
 */
package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgTcSettingClickListener extends DebouncingOnClickListener {
    final DgTcSettingDialogFragment_ViewBinding viewBinding;

    final DgTcSettingDialogFragment target;

    DgTcSettingClickListener(DgTcSettingDialogFragment_ViewBinding viewBinding, DgTcSettingDialogFragment target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
