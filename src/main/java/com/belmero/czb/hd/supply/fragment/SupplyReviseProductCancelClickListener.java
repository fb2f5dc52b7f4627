/*
 * Passes each accepted debounced click to SupplyReviseProductDialogFragment.onViewClicked, which
 * sibling listeners also call.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyReviseProductCancelClickListener extends DebouncingOnClickListener {
  final SupplyReviseProductDialogFragment_ViewBinding binding;

  SupplyReviseProductCancelClickListener(final SupplyReviseProductDialogFragment_ViewBinding binding, final SupplyReviseProductDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  /**
   * This field is declared after the constructor, but as a final field it is still assigned there
   * before doClick can run.
   */
  final SupplyReviseProductDialogFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
  
}
