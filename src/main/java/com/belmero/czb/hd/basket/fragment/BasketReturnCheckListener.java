/*
 * Forwards each checked-state change of the compound button to the basket return dialog fragment's
 * onCheckChanged, passing only the new checked value and not the button itself.
 */
package com.belmero.czb.hd.basket.fragment;

import android.widget.CompoundButton;

class BasketReturnCheckListener implements CompoundButton.OnCheckedChangeListener {
  final BasketReturnDialogFragment_ViewBinding binding;
  
  final BasketReturnDialogFragment fragment;
  
  BasketReturnCheckListener(BasketReturnDialogFragment_ViewBinding binding, BasketReturnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    this.fragment.onCheckChanged(checked);
  }
}
