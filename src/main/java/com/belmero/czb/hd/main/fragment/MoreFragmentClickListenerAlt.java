package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as MoreFragmentClickListener: each debounced click reaches onViewClicked along
 * with the clicked view.
 */
class MoreFragmentClickListenerAlt extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment target;

    MoreFragmentClickListenerAlt(MoreFragment_ViewBinding binding, MoreFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
