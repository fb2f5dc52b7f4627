/*
 * Sends debounced clicks from SettingAccountFreeDialogFragment's views to the fragment's
 * no-argument onViewClicked.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountFreeDialogClickListener extends DebouncingOnClickListener {
  final SettingAccountFreeDialogFragment_ViewBinding viewBinding;

  final SettingAccountFreeDialogFragment fragment;

  AccountFreeDialogClickListener(SettingAccountFreeDialogFragment_ViewBinding viewBinding,
                                 SettingAccountFreeDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * The view is not passed on, so every view wired to this listener runs the same handler
   * regardless of which one was tapped.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
