/*
 * Forwards debounced clicks on views in SettingAccountFreeBindingDialogFragment to that fragment's
 * onViewClicked, passing along the clicked view so the fragment can tell which control fired.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountFreeBindingConfirmClickListener extends DebouncingOnClickListener {
  final SettingAccountFreeBindingDialogFragment_ViewBinding viewBinding;

  final SettingAccountFreeBindingDialogFragment fragment;

  AccountFreeBindingConfirmClickListener(
    SettingAccountFreeBindingDialogFragment_ViewBinding viewBinding, SettingAccountFreeBindingDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Taps that the debouncing base class drops as repeats never reach the fragment.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
