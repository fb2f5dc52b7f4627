/*
 * Click handler for VipSzTypeActivity: DebouncingOnClickListener ignores rapid repeat taps, and
 * each accepted click hands the tapped view to the activity's onViewClicked.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSzTypeAddViewClickListener extends DebouncingOnClickListener {

    final VipSzTypeActivity_ViewBinding binding;
    final VipSzTypeActivity activity;

    VipSzTypeAddViewClickListener(VipSzTypeActivity_ViewBinding binding, VipSzTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
