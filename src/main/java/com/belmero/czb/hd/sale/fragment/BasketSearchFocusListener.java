/*
 * Focus listener that passes each focus change to the basket selection fragment's
 * onSearchEtFocusChanged with only the new focus state, not the view.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class BasketSearchFocusListener implements View.OnFocusChangeListener {
  final SaleBasketSelectedDialogFragment_ViewBinding binding;

  final SaleBasketSelectedDialogFragment fragment;

  BasketSearchFocusListener(SaleBasketSelectedDialogFragment_ViewBinding binding,
      SaleBasketSelectedDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onSearchEtFocusChanged(hasFocus);
  }
}
