/*
 * Relays focus changes into BasketVipSelectDialogFragment.onSearchEtFocusChanged with just the new
 * focus state. The view argument is dropped.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

class BasketVipSelectFocusListener implements View.OnFocusChangeListener {
  final BasketVipSelectDialogFragment_ViewBinding binding;

  final BasketVipSelectDialogFragment fragment;

  BasketVipSelectFocusListener(BasketVipSelectDialogFragment_ViewBinding binding, BasketVipSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.fragment.onSearchEtFocusChanged(hasFocus);
  }
}
