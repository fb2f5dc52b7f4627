/*
 * Sends debounced clicks on SettingSystemFragment's views to the fragment's onViewClick, a
 * different handler that takes no view argument.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemFragmentViewClickListener extends DebouncingOnClickListener {
  final SettingSystemFragment_ViewBinding viewBinding;

  final SettingSystemFragment fragment;

  SystemFragmentViewClickListener(SettingSystemFragment_ViewBinding viewBinding,
                                  SettingSystemFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Every view bound to this listener triggers the same onViewClick call.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClick();
  }
}
