/*
 * Relays debounced clicks on SettingChangeAccountPhoneLoginDialogFragment's views to the
 * fragment's onViewClicked, including the view that was tapped so the fragment can branch on it.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneLoginViewClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountPhoneLoginDialogFragment fragment;

  ChangePhoneLoginViewClickListener(SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding,
                                    SettingChangeAccountPhoneLoginDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * This method forwards only those clicks that the debouncing base class lets through.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
