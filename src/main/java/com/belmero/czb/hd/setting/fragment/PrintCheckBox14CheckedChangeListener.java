/*
 * Adapts Android's checked-change callback to SettingPrintFragment, handing over the button and
 * its new state with no filtering, so the fragment decides what each toggle means.
 */
package com.belmero.czb.hd.setting.fragment;

import android.widget.CompoundButton;

/**
 * Routes check changes to fragment.onCheckedChanged; the button passed tells which bound toggle
 * changed.
 */
class PrintCheckBox14CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingPrintFragment_ViewBinding binding;
    final SettingPrintFragment fragment;

    PrintCheckBox14CheckedChangeListener(SettingPrintFragment_ViewBinding binding, SettingPrintFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwarded at once on every call, including a change made by setChecked in code, since
        // Android fires this listener for any state change.
        fragment.onCheckedChanged(buttonView, isChecked);
    }
}
