/*
 * Sends debounced clicks on SettingSystemFragment's views to the fragment's onViewClicked together
 * with the tapped view.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemFragmentSwipeListener extends DebouncingOnClickListener {
  final SettingSystemFragment_ViewBinding viewBinding;

  final SettingSystemFragment fragment;

  SystemFragmentSwipeListener(SettingSystemFragment_ViewBinding viewBinding,
                              SettingSystemFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Only clicks arrive here, not swipes; repeats are filtered out first.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
