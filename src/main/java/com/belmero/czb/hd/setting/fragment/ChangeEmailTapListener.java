/*
 * Passes debounced clicks on SettingChangeEmailDialogFragment's views to its onViewClicked, along
 * with the view so the fragment can tell which one was tapped.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeEmailTapListener extends DebouncingOnClickListener {
  final SettingChangeEmailDialogFragment_ViewBinding viewBinding;

  final SettingChangeEmailDialogFragment fragment;

  ChangeEmailTapListener(SettingChangeEmailDialogFragment_ViewBinding viewBinding,
                         SettingChangeEmailDialogFragment fragment) {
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
