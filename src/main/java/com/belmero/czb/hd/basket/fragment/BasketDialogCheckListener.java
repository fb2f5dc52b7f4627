/*
 * Forwards each checked-state change of the compound button to the basket dialog fragment's
 * onCheckChanged, passing only the new checked value and not the button.
 */
package com.belmero.czb.hd.basket.fragment;

import android.widget.CompoundButton;

class BasketDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
  final BasketDialogFragment_ViewBinding binding;
  final BasketDialogFragment fragment;

  BasketDialogCheckListener(BasketDialogFragment_ViewBinding binding, BasketDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;}

  public void onCheckedChanged(CompoundButton button, boolean checked) {
    this.fragment.onCheckChanged(checked);
  }
}
