/*
 * Forwards a SettingPrintFragment checkbox toggle to the fragment's onCheckedChanged with the
 * button and state. No debouncing is applied, so every state change is delivered.
 */
package com.belmero.czb.hd.setting.fragment;

import android.widget.CompoundButton;

class PrintCheckBox8CheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingPrintFragment_ViewBinding binding;

  final SettingPrintFragment fragment;

  PrintCheckBox8CheckedListener(SettingPrintFragment_ViewBinding binding, SettingPrintFragment fragment
      ) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onCheckedChanged(buttonView, isChecked);
  }
}
