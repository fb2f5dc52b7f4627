/*
 * Connects the print switch row to MoreFragment's shared click handler. The handler tells this row
 * apart from the others by the view passed in.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to MoreFragment.onViewClicked; the ButterKnife debouncing base drops rapid
 * repeat taps.
 */
class MoreViewItemPrintSwitchClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewItemPrintSwitchClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes through unchanged, so onViewClicked can read its id and state.
        fragment.onViewClicked(view);
    }
}
