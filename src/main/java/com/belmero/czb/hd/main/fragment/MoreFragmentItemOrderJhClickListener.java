package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as MoreFragmentItemOrderGcClickListener: each debounced click reaches onViewClicked along
 * with the clicked view.
 */
class MoreFragmentItemOrderJhClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment target;

    MoreFragmentItemOrderJhClickListener(MoreFragment_ViewBinding binding, MoreFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
