/*
 * Debounced click listener that sends a click to the basket selection fragment's no-argument
 * onViewClicked; the base class ignores further clicks until its posted re-enable runs on the main
 * thread.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketSelectedClickListener extends DebouncingOnClickListener {
  final SaleBasketSelectedDialogFragment_ViewBinding binding;

  final SaleBasketSelectedDialogFragment fragment;

  BasketSelectedClickListener(SaleBasketSelectedDialogFragment_ViewBinding binding,
      SaleBasketSelectedDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
