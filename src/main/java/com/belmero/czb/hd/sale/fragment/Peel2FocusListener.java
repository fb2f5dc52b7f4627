/*
 * Forwards each focus change in the peel2 dialog, both gaining and losing focus, to the fragment's
 * onFocusedChanged along with the view and its new focus state.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class Peel2FocusListener implements View.OnFocusChangeListener {
  final SaleProductPeel2DialogFragment_ViewBinding binding;
final SaleProductPeel2DialogFragment fragment;

  Peel2FocusListener(SaleProductPeel2DialogFragment_ViewBinding binding,
      SaleProductPeel2DialogFragment fragment) {
    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusedChanged(view, hasFocus);
  }
}
