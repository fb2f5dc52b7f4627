/*
 * Routes clicks that pass ButterKnife's debouncing to
 * SettingChangePwdDialogFragment.onViewClicked, handing over the clicked view unchanged.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdNegativeButtonClickListener extends DebouncingOnClickListener {

    final SettingChangePwdDialogFragment_ViewBinding binding;
    final SettingChangePwdDialogFragment fragment;

    ChangePwdNegativeButtonClickListener(SettingChangePwdDialogFragment_ViewBinding binding, SettingChangePwdDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The cancel and positive change-password listeners call the same method, so the fragment
        // must branch on the view it gets.
        fragment.onViewClicked(view);
    }
}
