/*
 * Relays each click that passes ButterKnife's debounce check to
 * SupplierOprDialogFragment.onViewClicked and passes the clicked view on unchanged; the binding
 * and fragment are fixed at construction and never reassigned.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierOprClickListener extends DebouncingOnClickListener {

    final SupplierOprDialogFragment_ViewBinding binding;
    final SupplierOprDialogFragment fragment;

    SupplierOprClickListener(SupplierOprDialogFragment_ViewBinding viewBinding, SupplierOprDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
