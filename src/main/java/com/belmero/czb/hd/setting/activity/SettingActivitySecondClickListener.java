/*
 * Passes each click that survives the base class's debouncing to SettingActivity.onViewClicked
 * with the clicked view. It also holds the SettingActivity_ViewBinding it was constructed with.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivitySecondClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingActivitySecondClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
