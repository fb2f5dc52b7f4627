/*
 * Hands a debounced click to DgSubmitActivity.onClicked with the view. The activity shares that
 * method with the other submit listeners and must branch on the view it receives.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgSubmitEraseClickListener extends DebouncingOnClickListener {
    final DgSubmitActivity_ViewBinding binding;
    final DgSubmitActivity activity;

    DgSubmitEraseClickListener(DgSubmitActivity_ViewBinding binding, DgSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
