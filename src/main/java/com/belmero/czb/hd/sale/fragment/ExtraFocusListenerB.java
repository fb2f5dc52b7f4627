/*
 * Second focus listener for the extra dialog: it hands each focus change, with its view and flag,
 * straight to the fragment's onFocusedChanged.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class ExtraFocusListenerB implements View.OnFocusChangeListener {
  final SaleProductExtraDialogFragment_ViewBinding binding;
final SaleProductExtraDialogFragment fragment;

  ExtraFocusListenerB(SaleProductExtraDialogFragment_ViewBinding binding,
      SaleProductExtraDialogFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusedChanged(view, hasFocus);
  }
}
