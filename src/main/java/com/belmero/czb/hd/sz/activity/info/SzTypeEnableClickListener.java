/*
 * Forwards confirm-button clicks that DebouncingOnClickListener lets through to
 * SzTypeActivity.onViewClicked, where the view id selects the enable-state popup.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzTypeEnableClickListener extends DebouncingOnClickListener {
  final SzTypeActivity_ViewBinding binding;
  final SzTypeActivity activity;
  SzTypeEnableClickListener(SzTypeActivity_ViewBinding binding,SzTypeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
