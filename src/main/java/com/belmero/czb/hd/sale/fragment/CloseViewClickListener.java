/*
 * Connects one view's click to the fragment: the base class's onClick filters out repeat clicks
 * and then calls doClick, which hands the clicked view to onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of the bound view, handed to SaleSzDialogFragment.
 */
class CloseViewClickListener extends DebouncingOnClickListener {
    final SaleSzDialogFragment_ViewBinding binding;
    /**
     * Must be non-null, because doClick calls it without a check.
     */
    final SaleSzDialogFragment target;

    CloseViewClickListener(SaleSzDialogFragment_ViewBinding binding, SaleSzDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
