/*
 * Forwards a debounced click to SupplierEditDialogFragment.onViewClicked, keeping the binding and
 * fragment it was built with in final fields.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierEditSubmitListener extends DebouncingOnClickListener {
  final SupplierEditDialogFragment_ViewBinding binding;
  final SupplierEditDialogFragment fragment;

  SupplierEditSubmitListener(SupplierEditDialogFragment_ViewBinding binding,
      SupplierEditDialogFragment fragment) {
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
