package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as MoreViewClickListener: debounced clicks end in MoreFragment.onViewClicked with
 * the tapped view.
 */
class MoreViewClickListener2 extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewClickListener2(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
