/*
 * Passes debounced clicks to DgTcSettingActivity.onViewClicked with the clicked view.
 * DebouncingOnClickListener suppresses rapid repeats, so one quick double tap produces a single
 * call.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgTcSettingClickListener extends DebouncingOnClickListener {
    final DgTcSettingActivity_ViewBinding binding;
    final DgTcSettingActivity activity;

    DgTcSettingClickListener(DgTcSettingActivity_ViewBinding binding, DgTcSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
