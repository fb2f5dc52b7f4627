package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced. Uses the same onViewClicked handler, which is given the tapped view.
 */
class VipSzTypeSecondClickListener extends DebouncingOnClickListener {

    final VipSzTypeActivity_ViewBinding binding;
    final VipSzTypeActivity activity;

    VipSzTypeSecondClickListener(VipSzTypeActivity_ViewBinding binding, VipSzTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
