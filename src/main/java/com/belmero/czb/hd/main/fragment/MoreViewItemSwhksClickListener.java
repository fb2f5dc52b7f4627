/*
 * Hands taps from a view bound in MoreFragment_ViewBinding to MoreFragment.onViewClicked, after
 * ButterKnife's debouncing drops repeats.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only taps accepted by DebouncingOnClickListener reach doClick and then
 * MoreFragment.onViewClicked.
 */
class MoreViewItemSwhksClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewItemSwhksClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes on unchanged, letting the fragment tell its sources apart.
        fragment.onViewClicked(view);
    }
}
