/*
 * Forwards debounced clicks from SettingChangeEmailDialogFragment's views to the fragment's
 * onViewClicked with the clicked view, which the fragment uses to choose what to do.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeEmailViewClickListener extends DebouncingOnClickListener {
  final SettingChangeEmailDialogFragment_ViewBinding viewBinding;

  final SettingChangeEmailDialogFragment fragment;

  ChangeEmailViewClickListener(SettingChangeEmailDialogFragment_ViewBinding viewBinding,
                               SettingChangeEmailDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Taps the debouncing base class treats as repeats are dropped first.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
