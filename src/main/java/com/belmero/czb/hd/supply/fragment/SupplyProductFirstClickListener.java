/*
 * Forwards a debounced click on a view of SupplyProductDialogFragment to its onViewClicked,
 * passing the clicked view on so that one handler can tell the views apart.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyProductFirstClickListener extends DebouncingOnClickListener {
  final SupplyProductDialogFragment_ViewBinding binding;

  SupplyProductFirstClickListener(final SupplyProductDialogFragment_ViewBinding binding, final SupplyProductDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  final SupplyProductDialogFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
  
}
