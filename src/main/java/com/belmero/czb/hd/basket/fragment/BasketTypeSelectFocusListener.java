/*
 * Relays focus changes into BasketTypeSelectDialogFragment.onSearchEtFocusChanged, passing only
 * the new focus state. The view that changed focus is not forwarded.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

class BasketTypeSelectFocusListener implements View.OnFocusChangeListener {
  final BasketTypeSelectDialogFragment_ViewBinding binding;

  final BasketTypeSelectDialogFragment fragment;

  BasketTypeSelectFocusListener(BasketTypeSelectDialogFragment_ViewBinding binding, BasketTypeSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.fragment.onSearchEtFocusChanged(hasFocus);
  }
}
