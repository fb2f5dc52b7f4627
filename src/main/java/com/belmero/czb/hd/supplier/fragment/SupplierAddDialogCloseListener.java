/*
 * Forwards a debounced click to SupplierAddDialogFragment.onViewClicked, and
 * SupplierAddDialogFragment_ViewBinding attaches it to the close button.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierAddDialogCloseListener extends DebouncingOnClickListener {
  final SupplierAddDialogFragment_ViewBinding binding;
  final SupplierAddDialogFragment fragment;

  SupplierAddDialogCloseListener(SupplierAddDialogFragment_ViewBinding binding,
      SupplierAddDialogFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The close id shares the cancel branch in onViewClicked, so this also dismisses without
    // saving.
    fragment.onViewClicked(view);
  }
}
