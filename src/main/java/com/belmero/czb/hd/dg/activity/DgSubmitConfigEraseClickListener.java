/*
 * Sends a click to DgSubmitActivity.onClicked with the clicked view. DebouncingOnClickListener
 * drops rapid repeat clicks, so the activity has to tell handlers apart by that view.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgSubmitConfigEraseClickListener extends DebouncingOnClickListener {
    final DgSubmitActivity_ViewBinding binding;
    final DgSubmitActivity activity;

    DgSubmitConfigEraseClickListener(DgSubmitActivity_ViewBinding binding, DgSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
