/*
 * Routes a click on a view of SettingAccountDeleteDialogFragment to the dialog fragment's
 * onViewClicked, passing the tapped view through. ButterKnife's DebouncingOnClickListener
 * suppresses quick repeat taps before doClick is reached.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountDeleteCloseButtonClickListener extends DebouncingOnClickListener {

  final SettingAccountDeleteDialogFragment_ViewBinding binding;
  final SettingAccountDeleteDialogFragment fragment;

  AccountDeleteCloseButtonClickListener(SettingAccountDeleteDialogFragment_ViewBinding binding,
                              SettingAccountDeleteDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
