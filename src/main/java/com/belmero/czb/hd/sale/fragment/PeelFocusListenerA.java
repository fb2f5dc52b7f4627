/*
 * Passes each focus gain or loss from a view in the peel dialog to the fragment's
 * onFocusedChanged, along with the view and the new focus state.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class PeelFocusListenerA implements View.OnFocusChangeListener {
  final SaleProductPeelDialogFragment_ViewBinding binding;
final SaleProductPeelDialogFragment fragment;

  PeelFocusListenerA(SaleProductPeelDialogFragment_ViewBinding binding,
      SaleProductPeelDialogFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusedChanged(view, hasFocus);
  }
}
