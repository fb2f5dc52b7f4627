/*
 * Routes debounced clicks to SaleFragment.onViewClick; clicks arriving while the previous one is
 * still being handled on the main thread are dropped.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleViewClickListener5 extends DebouncingOnClickListener {
    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;
    SaleViewClickListener5(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
