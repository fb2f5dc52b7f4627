/*
 * Debounced click handler forwarding the clicked view to SaleFragment.onViewClick.
 * SaleSecondClickListener does the same, so the fragment tells targets apart by the view passed
 * in.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleFirstClickListener extends DebouncingOnClickListener {

    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;

    SaleFirstClickListener(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
