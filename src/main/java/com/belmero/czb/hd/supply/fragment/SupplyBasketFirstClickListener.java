/*
 * Debounced click listener that passes the clicked view to
 * SupplyBasketDialogFragment.onViewClicked; the binding argument is accepted but not stored.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyBasketFirstClickListener extends DebouncingOnClickListener {
  final SupplyBasketDialogFragment fragment;

  SupplyBasketFirstClickListener(SupplyBasketDialogFragment_ViewBinding viewBinding, SupplyBasketDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
