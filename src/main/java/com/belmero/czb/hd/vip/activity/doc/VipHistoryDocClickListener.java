/*
 * Forwards each click that the Butter Knife debouncing base class lets through to
 * VipHistoryDocActivity.onViewClicked, passing the clicked view so the activity can choose its
 * action by id.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipHistoryDocClickListener extends DebouncingOnClickListener {
  final VipHistoryDocActivity_ViewBinding binding;
  final VipHistoryDocActivity activity;

  VipHistoryDocClickListener(
      VipHistoryDocActivity_ViewBinding binding, VipHistoryDocActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
