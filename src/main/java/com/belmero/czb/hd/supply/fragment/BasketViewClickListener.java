/*
 * Debounced click listener for the cancel view that calls the fragment's onViewClicked; the
 * binding argument is not stored.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketViewClickListener extends DebouncingOnClickListener {
  final BasketSupplierSelectDialogFragment fragment;

  BasketViewClickListener(BasketSupplierSelectDialogFragment_ViewBinding viewBinding, BasketSupplierSelectDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
