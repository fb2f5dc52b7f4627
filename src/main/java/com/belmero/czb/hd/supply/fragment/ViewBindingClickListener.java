/*
 * Passes a click on a bound view to the onViewClicked method of a SupplyProductDialogFragment, and
 * keeps the binding it was built with.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewBindingClickListener extends DebouncingOnClickListener {
    final SupplyProductDialogFragment_ViewBinding binding;
    final SupplyProductDialogFragment fragment;

    ViewBindingClickListener(SupplyProductDialogFragment_ViewBinding binding, SupplyProductDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this and drops rapid repeat clicks.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
