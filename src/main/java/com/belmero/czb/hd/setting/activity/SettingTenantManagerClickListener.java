/*
 * Forwards every click it receives to the activity's onViewClicked. DebouncingOnClickListener
 * drops repeat clicks that arrive before it re-enables itself.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingTenantManagerClickListener extends DebouncingOnClickListener {
  final SettingTenantManagerActivity_ViewBinding binding;
  final SettingTenantManagerActivity activity;

  SettingTenantManagerClickListener(SettingTenantManagerActivity_ViewBinding binding, SettingTenantManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is passed on unchanged, so the activity tells buttons apart by view id.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
