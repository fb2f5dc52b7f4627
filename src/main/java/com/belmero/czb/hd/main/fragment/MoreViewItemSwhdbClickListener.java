/*
 * Passes debounced clicks straight to MoreFragment.onViewClicked; DebouncingOnClickListener drops
 * further clicks until the current one has been handled on the main thread.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreViewItemSwhdbClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewItemSwhdbClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
