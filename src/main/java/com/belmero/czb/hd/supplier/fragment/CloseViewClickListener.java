/*
 * Forwards a click on its bound view to the fragment's onViewClicked, passing the view along so
 * the fragment can tell which control was tapped.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseViewClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    CloseViewClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called from the base class's onClick, which drops a click that arrives while an earlier
     * click is still being debounced.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
