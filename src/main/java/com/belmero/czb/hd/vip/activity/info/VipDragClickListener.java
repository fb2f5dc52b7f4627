/*
 * Click handler for VipDragActivity: Butter Knife's DebouncingOnClickListener drops rapid repeat
 * taps, and each accepted click calls the activity's onClicked.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipDragClickListener extends DebouncingOnClickListener {

    final VipDragActivity_ViewBinding binding;
    final VipDragActivity activity;

    VipDragClickListener(VipDragActivity_ViewBinding binding, VipDragActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClicked();
    }
}
