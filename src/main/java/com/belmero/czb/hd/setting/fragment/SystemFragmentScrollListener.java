/*
 * Relays debounced clicks from SettingSystemFragment's views to its onViewClicked, along with the
 * view that was clicked.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemFragmentScrollListener extends DebouncingOnClickListener {
  final SettingSystemFragment_ViewBinding viewBinding;

  final SettingSystemFragment fragment;

  SystemFragmentScrollListener(SettingSystemFragment_ViewBinding viewBinding,
                               SettingSystemFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Only clicks arrive here, not scroll events.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
