/*
 * Forwards debounced clicks on SettingChangeEmailDialogFragment's views to the fragment's
 * onViewClicked, passing the clicked view so the fragment can tell controls apart.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeEmailClickListener extends DebouncingOnClickListener {
  final SettingChangeEmailDialogFragment_ViewBinding viewBinding;

  final SettingChangeEmailDialogFragment fragment;

  ChangeEmailClickListener(SettingChangeEmailDialogFragment_ViewBinding viewBinding,
                           SettingChangeEmailDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Fast repeat taps are dropped before reaching here.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
