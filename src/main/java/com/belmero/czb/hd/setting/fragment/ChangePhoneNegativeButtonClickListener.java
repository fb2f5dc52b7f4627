/*
 * Sends clicks that survive ButterKnife's debouncing to
 * SettingChangePhoneDialogFragment.onViewClicked, with the clicked view passed through as is.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneNegativeButtonClickListener extends DebouncingOnClickListener {

    final SettingChangePhoneDialogFragment_ViewBinding binding;
    final SettingChangePhoneDialogFragment fragment;

    ChangePhoneNegativeButtonClickListener(SettingChangePhoneDialogFragment_ViewBinding binding, SettingChangePhoneDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The cancel, captcha and positive change-phone listeners share this target method, so
        // only the view argument tells the calls apart.
        fragment.onViewClicked(view);
    }
}
