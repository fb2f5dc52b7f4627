/*
 * Passes clicks from SettingAccountFreeBindingDialogFragment's views, once debounced, to the
 * fragment's onViewClicked together with the view that was tapped.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountFreeBindingViewClickListener extends DebouncingOnClickListener {
  final SettingAccountFreeBindingDialogFragment_ViewBinding viewBinding;

  final SettingAccountFreeBindingDialogFragment fragment;

  AccountFreeBindingViewClickListener(
    SettingAccountFreeBindingDialogFragment_ViewBinding viewBinding, SettingAccountFreeBindingDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * The fragment picks its action from the view argument, so this listener does no branching
   * itself.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
