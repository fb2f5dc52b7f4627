/*
 * Passes debounced clicks to SaleFragment.onViewClick with the tapped view;
 * DebouncingOnClickListener drops repeat clicks until the current one is handled.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleViewClickListener extends DebouncingOnClickListener {
    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;
    SaleViewClickListener(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
