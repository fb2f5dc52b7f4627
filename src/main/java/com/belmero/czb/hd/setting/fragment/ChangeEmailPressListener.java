/*
 * Relays debounced clicks from SettingChangeEmailDialogFragment's views to the fragment's
 * onViewClicked, including the tapped view the fragment uses to pick its action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeEmailPressListener extends DebouncingOnClickListener {
  final SettingChangeEmailDialogFragment_ViewBinding viewBinding;

  final SettingChangeEmailDialogFragment fragment;

  ChangeEmailPressListener(SettingChangeEmailDialogFragment_ViewBinding viewBinding,
                           SettingChangeEmailDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Repeat taps filtered by the base class never get here.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
