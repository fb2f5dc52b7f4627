/*
 * Passes each accepted debounced click to SupplyReturnReviseSubmitActivity.onClicked, which
 * sibling listeners such as ReviseBackClickListener also call, so the activity picks its action by
 * the view.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件，交给 activity 处理
 */
class ReviseEraseClickListener extends DebouncingOnClickListener {

    final SupplyReturnReviseSubmitActivity_ViewBinding binding;
    final SupplyReturnReviseSubmitActivity activity;

    ReviseEraseClickListener(SupplyReturnReviseSubmitActivity_ViewBinding binding, SupplyReturnReviseSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        // Taps that come before the base class re-enables clicks never get here.
        activity.onClicked(v);
    }
}
