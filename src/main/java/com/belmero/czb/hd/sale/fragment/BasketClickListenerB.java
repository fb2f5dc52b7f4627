/*
 * Second click handler for the basket dialog, the same as the first: debounced by the Butter Knife
 * base class, then it passes the clicked view on to the fragment's onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketClickListenerB extends DebouncingOnClickListener {
  final SaleProductBasketDialogFragment_ViewBinding binding;
final SaleProductBasketDialogFragment fragment;

  BasketClickListenerB(SaleProductBasketDialogFragment_ViewBinding binding,
      SaleProductBasketDialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
