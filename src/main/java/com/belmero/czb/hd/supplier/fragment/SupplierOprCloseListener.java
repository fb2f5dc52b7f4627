/*
 * Forwards a debounced click to SupplierOprDialogFragment.onViewClicked, keeping the binding and
 * fragment it was built with in final fields.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierOprCloseListener extends DebouncingOnClickListener {
  final SupplierOprDialogFragment_ViewBinding binding;
  final SupplierOprDialogFragment fragment;

  SupplierOprCloseListener(SupplierOprDialogFragment_ViewBinding binding,
      SupplierOprDialogFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The base class calls doClick only for clicks it lets through, and the view is passed on
    // unchanged.
    fragment.onViewClicked(view);
  }
}
