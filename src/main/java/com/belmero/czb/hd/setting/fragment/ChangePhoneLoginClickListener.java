/*
 * Forwards debounced clicks on SettingChangeAccountPhoneLoginDialogFragment's views to the
 * fragment's onViewClicked, passing the clicked view so the fragment can tell controls apart.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneLoginClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountPhoneLoginDialogFragment fragment;

  ChangePhoneLoginClickListener(SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding,
                                SettingChangeAccountPhoneLoginDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Taps that the debouncing base class treats as repeats are never forwarded to the fragment.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
