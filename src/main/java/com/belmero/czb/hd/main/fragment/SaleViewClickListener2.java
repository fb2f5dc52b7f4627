/*
 * Forwards debounced taps on its bound view to SaleFragment.onViewClick, which decides the action
 * from that view; rapid repeat taps are ignored.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleViewClickListener2 extends DebouncingOnClickListener {
    final SaleFragment_ViewBinding binding;
    final SaleFragment fragment;
    SaleViewClickListener2(SaleFragment_ViewBinding binding, SaleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
