/*
 * Hands a check-state change to SettingPrintFragment.onCheckedChanged, including the button that
 * changed. Android fires this for setChecked calls from code as well as for user taps.
 */
package com.belmero.czb.hd.setting.fragment;

import android.widget.CompoundButton;

class PrintCheckBox9CheckedListener implements CompoundButton.OnCheckedChangeListener {

  final SettingPrintFragment_ViewBinding binding;
  final SettingPrintFragment fragment;

  PrintCheckBox9CheckedListener(SettingPrintFragment_ViewBinding binding,
                        SettingPrintFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onCheckedChanged(buttonView, isChecked);
  }
}
