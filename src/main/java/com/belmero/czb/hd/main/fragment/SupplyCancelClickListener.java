package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that SupplyFragment_ViewBinding sets; it passes each accepted click to
 * SupplyFragment.onViewClicked.
 */
class SupplyCancelClickListener extends DebouncingOnClickListener {
    final SupplyFragment_ViewBinding binding;
    final SupplyFragment target;

    SupplyCancelClickListener(SupplyFragment_ViewBinding binding, SupplyFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
