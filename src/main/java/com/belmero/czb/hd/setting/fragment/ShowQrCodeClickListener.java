/*
 * Forwards debounced clicks on SettingShowQrCodeFragment's views to its onViewClicked, passing the
 * clicked view so the fragment can choose the action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowQrCodeClickListener extends DebouncingOnClickListener {
  final SettingShowQrCodeFragment_ViewBinding viewBinding;

  final SettingShowQrCodeFragment fragment;

  ShowQrCodeClickListener(SettingShowQrCodeFragment_ViewBinding viewBinding,
                          SettingShowQrCodeFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Repeat taps filtered by the debouncing base class are dropped.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
