/*
 * Forwards add-button clicks that DebouncingOnClickListener lets through to
 * SzTypeActivity.onViewClicked, where the view id selects the new-type dialog.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzTypeAddClickListener extends DebouncingOnClickListener {
  final SzTypeActivity_ViewBinding binding;
  final SzTypeActivity activity;
  SzTypeAddClickListener(SzTypeActivity_ViewBinding binding,SzTypeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
