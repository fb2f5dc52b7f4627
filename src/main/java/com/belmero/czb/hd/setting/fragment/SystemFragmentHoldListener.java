/*
 * Sends debounced clicks on SettingSystemFragment's views to its onViewClicked together with the
 * tapped view for branching.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemFragmentHoldListener extends DebouncingOnClickListener {
  final SettingSystemFragment_ViewBinding viewBinding;

  final SettingSystemFragment fragment;

  SystemFragmentHoldListener(SettingSystemFragment_ViewBinding viewBinding,
                             SettingSystemFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Only ordinary clicks are handled here.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
