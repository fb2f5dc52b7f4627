/*
 * Passes debounced clicks from SettingChangeAccountPhoneLoginDialogFragment's views to its
 * onViewClicked along with the tapped view, which the fragment uses to pick an action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneLoginTapListener extends DebouncingOnClickListener {
  final SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountPhoneLoginDialogFragment fragment;

  ChangePhoneLoginTapListener(SettingChangeAccountPhoneLoginDialogFragment_ViewBinding viewBinding,
                              SettingChangeAccountPhoneLoginDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Repeat taps filtered by the base class never arrive here.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
