/*
 * Relays a check change on a SettingPrintFragment checkbox to the fragment's onCheckedChanged.
 * Changing the box from code with setChecked also reaches this listener, so the fragment sees
 * those changes too.
 */
package com.belmero.czb.hd.setting.fragment;

import android.widget.CompoundButton;

class PrintCheckBox12CheckedListener implements CompoundButton.OnCheckedChangeListener {

  final SettingPrintFragment_ViewBinding binding;
  final SettingPrintFragment fragment;

  PrintCheckBox12CheckedListener(SettingPrintFragment_ViewBinding binding,
                         SettingPrintFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onCheckedChanged(buttonView, isChecked);
  }
}
