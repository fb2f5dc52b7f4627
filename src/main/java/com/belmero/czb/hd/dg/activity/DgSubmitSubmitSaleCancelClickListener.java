/*
 * Routes a debounced click to DgSubmitActivity.onClicked with the clicked view. This is the same
 * entry point the other submit listeners use, so the activity separates the cases by view.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgSubmitSubmitSaleCancelClickListener extends DebouncingOnClickListener {
    final DgSubmitActivity_ViewBinding binding;
    final DgSubmitActivity activity;

    DgSubmitSubmitSaleCancelClickListener(DgSubmitActivity_ViewBinding binding, DgSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
