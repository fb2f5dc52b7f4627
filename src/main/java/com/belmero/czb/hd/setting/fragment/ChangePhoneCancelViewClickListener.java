/*
 * Sends clicks that survive ButterKnife's debouncing to
 * SettingChangePhoneDialogFragment.onViewClicked, passing the clicked view through as is.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneCancelViewClickListener extends DebouncingOnClickListener {

    final SettingChangePhoneDialogFragment_ViewBinding binding;
    final SettingChangePhoneDialogFragment fragment;

    ChangePhoneCancelViewClickListener(SettingChangePhoneDialogFragment_ViewBinding binding, SettingChangePhoneDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The three other change-phone listeners call this same method too, so the view argument
        // is what differs between them.
        fragment.onViewClicked(view);
    }
}
