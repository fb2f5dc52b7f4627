/*
 * Forwards each click that the Butter Knife debouncing base class lets through to
 * VipHistoryDebtDocNetActivity.onViewClicked, passing the clicked view so the activity can choose
 * its action by the view's id.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipHistoryDebtDocClickListener extends DebouncingOnClickListener {
  final VipHistoryDebtDocNetActivity_ViewBinding binding;
  final VipHistoryDebtDocNetActivity activity;

  VipHistoryDebtDocClickListener(
      VipHistoryDebtDocNetActivity_ViewBinding binding, VipHistoryDebtDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
