/*
 * Sends debounced clicks on SettingAccountXsInfoDialogFragment's views to the fragment's
 * onViewClicked, which takes no arguments.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountXsInfoDialogClickListener extends DebouncingOnClickListener {
  final SettingAccountXsInfoDialogFragment_ViewBinding viewBinding;

  final SettingAccountXsInfoDialogFragment fragment;

  AccountXsInfoDialogClickListener(SettingAccountXsInfoDialogFragment_ViewBinding viewBinding,
                                   SettingAccountXsInfoDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Because the clicked view is discarded here, each bound view triggers identical behaviour in
   * the fragment; repeat taps are filtered first.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
