/*
 * Forwards debounced clicks to the operation dialog's onViewClicked, the same handler the first
 * operation listener calls, so the clicked view is what tells the two apart inside the fragment.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierOprClickListener2 extends DebouncingOnClickListener {

    final SupplierOprDialogFragment_ViewBinding binding;
    final SupplierOprDialogFragment fragment;

    SupplierOprClickListener2(SupplierOprDialogFragment_ViewBinding viewBinding, SupplierOprDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
