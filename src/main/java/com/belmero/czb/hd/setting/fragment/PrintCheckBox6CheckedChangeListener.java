/*
 * Forwards check-state changes, with no debouncing, to SettingPrintFragment.onCheckedChanged,
 * passing the button and its new state unchanged.
 */
package com.belmero.czb.hd.setting.fragment;

import android.widget.CompoundButton;

class PrintCheckBox6CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingPrintFragment_ViewBinding binding;
    final SettingPrintFragment fragment;

    PrintCheckBox6CheckedChangeListener(SettingPrintFragment_ViewBinding binding, SettingPrintFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listeners for checkboxes 13 and 17 reach the same method, so buttonView is what
        // tells the calls apart.
        fragment.onCheckedChanged(buttonView, isChecked);
    }
}
