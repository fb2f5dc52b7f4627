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
class VipSelectedConfirmViewClickListener extends DebouncingOnClickListener {

    final VipSelectedActivity_ViewBinding binding;
    final VipSelectedActivity activity;

    VipSelectedConfirmViewClickListener(VipSelectedActivity_ViewBinding binding, VipSelectedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
