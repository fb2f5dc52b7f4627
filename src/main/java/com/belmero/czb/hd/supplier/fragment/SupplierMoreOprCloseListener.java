/*
 * Forwards a debounced click to SupplierMoreOprDialogFragment.onViewClicked, keeping the binding
 * and fragment it was built with in final fields.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierMoreOprCloseListener extends DebouncingOnClickListener {
  final SupplierMoreOprDialogFragment_ViewBinding binding;
  final SupplierMoreOprDialogFragment fragment;

  SupplierMoreOprCloseListener(SupplierMoreOprDialogFragment_ViewBinding binding,
      SupplierMoreOprDialogFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The base class calls doClick only for clicks it lets through, and the clicked view is passed
    // on unchanged.
    fragment.onViewClicked(view);
  }
}
