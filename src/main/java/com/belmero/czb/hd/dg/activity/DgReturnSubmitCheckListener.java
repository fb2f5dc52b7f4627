/*
 * Passes the new checked state of the attached compound button to the activity's onCheckChanged.
 * Only the boolean reaches the activity; the button itself is not passed.
 */
package com.belmero.czb.hd.dg.activity;

import android.widget.CompoundButton;

class DgReturnSubmitCheckListener implements CompoundButton.OnCheckedChangeListener {
  final DgReturnSubmitActivity_ViewBinding binding;
  final DgReturnSubmitActivity activity;

  DgReturnSubmitCheckListener(DgReturnSubmitActivity_ViewBinding binding, DgReturnSubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckChanged(isChecked);
  }
}
