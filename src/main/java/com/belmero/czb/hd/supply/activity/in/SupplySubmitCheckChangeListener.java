/*
 * Forwards the checked state of the combined-pay checkbox, which the binding wires to this
 * listener, to SupplySubmitActivity.onCheckChanged; the button argument itself is ignored.
 */
package com.belmero.czb.hd.supply.activity.in;

import android.widget.CompoundButton;

class SupplySubmitCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  final SupplySubmitActivity_ViewBinding binding;
  final SupplySubmitActivity activity;

  SupplySubmitCheckChangeListener(SupplySubmitActivity_ViewBinding binding, SupplySubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.activity.onCheckChanged(isChecked);
  }

}
