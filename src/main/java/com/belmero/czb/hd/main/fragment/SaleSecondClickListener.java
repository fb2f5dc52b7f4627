/*
 * Debounced click handler forwarding the clicked view to SaleFragment.onViewClick, the same target
 * as SaleFirstClickListener, so the view argument tells the two apart.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSecondClickListener extends DebouncingOnClickListener {

    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;

    SaleSecondClickListener(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
