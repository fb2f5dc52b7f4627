/*
 * Sends each debounced click to SaleFragment.onViewClick; DebouncingOnClickListener suppresses
 * extra clicks arriving before the first has been processed.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleViewClickListener3 extends DebouncingOnClickListener {
    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;
    SaleViewClickListener3(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
