/*
 * Passes each click that the debouncing base class lets through to SettingActivity.onViewClicked
 * with the clicked view. It keeps the SettingActivity_ViewBinding it was built with.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivityFirstClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingActivityFirstClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
