/*
 * Forwards clicks, after ButterKnife's debouncing, to SaleFragment.onViewClick with the tapped
 * view, so double taps run the handler only once.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleViewClickListener4 extends DebouncingOnClickListener {
    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;
    SaleViewClickListener4(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
