/*
 * Relays debounced clicks from SettingShowQrCodeFragment's views to its onViewClicked together
 * with the tapped view, which the fragment uses to choose what to do.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowQrCodeViewClickListener extends DebouncingOnClickListener {
  final SettingShowQrCodeFragment_ViewBinding viewBinding;

  final SettingShowQrCodeFragment fragment;

  ShowQrCodeViewClickListener(SettingShowQrCodeFragment_ViewBinding viewBinding,
                              SettingShowQrCodeFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Only clicks that pass the debounce are forwarded.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
