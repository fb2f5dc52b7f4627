/*
 * Click handler for VipSelectedActivity: DebouncingOnClickListener drops rapid repeat taps, and
 * each accepted click passes the tapped view on to the activity's onViewClicked.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSelectedAddViewClickListener extends DebouncingOnClickListener {

    final VipSelectedActivity_ViewBinding binding;
    final VipSelectedActivity activity;

    VipSelectedAddViewClickListener(VipSelectedActivity_ViewBinding binding, VipSelectedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
