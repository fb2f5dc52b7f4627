package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only taps accepted by DebouncingOnClickListener reach doClick and then
 * MoreFragment.onViewClicked.
 */
class MoreViewClickListener5 extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewClickListener5(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
