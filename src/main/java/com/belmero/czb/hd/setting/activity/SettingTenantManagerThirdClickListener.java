/*
 * Hands each click that passes the base class's debouncing to
 * SettingTenantManagerActivity.onViewClicked with the clicked view. It holds the binding and
 * activity passed to its constructor.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingTenantManagerThirdClickListener extends DebouncingOnClickListener {
  final SettingTenantManagerActivity_ViewBinding binding;
  final SettingTenantManagerActivity activity;

  SettingTenantManagerThirdClickListener(SettingTenantManagerActivity_ViewBinding binding, SettingTenantManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
