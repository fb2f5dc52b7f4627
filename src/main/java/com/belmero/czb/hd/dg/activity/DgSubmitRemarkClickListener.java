/*
 * Forwards a debounced click to DgSubmitActivity.onClicked. Repeat taps arriving too quickly are
 * dropped by DebouncingOnClickListener, and the clicked view is passed through so the activity can
 * identify it.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgSubmitRemarkClickListener extends DebouncingOnClickListener {
    final DgSubmitActivity_ViewBinding binding;
    final DgSubmitActivity activity;

    DgSubmitRemarkClickListener(DgSubmitActivity_ViewBinding binding, DgSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
