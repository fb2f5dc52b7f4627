/*
 * Delivers debounced clicks from SettingChangeAccountDialogFragment's views to its onViewClicked,
 * together with the view that was tapped.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAccountDialogViewClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountDialogFragment fragment;

  ChangeAccountDialogViewClickListener(SettingChangeAccountDialogFragment_ViewBinding viewBinding,
                                       SettingChangeAccountDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Which action runs is decided inside the fragment from the view argument; this listener only
   * relays the click.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
