/*
 * Passes each click that gets through ButterKnife's debounce to the target MoreFragment's
 * onViewClicked, together with the clicked view; the binding and fragment are final fields set at
 * construction.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreFragmentItemOrderGcClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment target;

    MoreFragmentItemOrderGcClickListener(MoreFragment_ViewBinding binding, MoreFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
