/*
 * Holds the binding and the activity, and on each accepted click calls the activity's
 * onViewClicked. The debouncing base class drops further taps until the main thread runs its next
 * posted task.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced. Uses the same onViewClicked handler, which is given the tapped view.
 */
class VipSzTypeDrawableCenterTextClickListener extends DebouncingOnClickListener {

    final VipSzTypeActivity_ViewBinding binding;
    final VipSzTypeActivity activity;

    VipSzTypeDrawableCenterTextClickListener(VipSzTypeActivity_ViewBinding binding, VipSzTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
