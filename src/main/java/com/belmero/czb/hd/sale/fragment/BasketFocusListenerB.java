/*
 * Second focus listener for the basket dialog: it passes each focus gain or loss, with the view
 * concerned, to the fragment's onFocusedChanged without changing anything.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class BasketFocusListenerB implements View.OnFocusChangeListener {
  final SaleProductBasketDialogFragment_ViewBinding binding;
final SaleProductBasketDialogFragment fragment;

  BasketFocusListenerB(SaleProductBasketDialogFragment_ViewBinding binding,
      SaleProductBasketDialogFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusedChanged(view, hasFocus);
  }
}
