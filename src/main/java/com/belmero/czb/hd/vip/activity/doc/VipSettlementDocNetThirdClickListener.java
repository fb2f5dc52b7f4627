/*
 * Forwards each click that the Butter Knife debouncing base class lets through to
 * VipSettlementDocNetActivity.onViewClicked; the First and Second listeners make the same call, so
 * only the view passed in tells them apart.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSettlementDocNetThirdClickListener extends DebouncingOnClickListener {
  final VipSettlementDocNetActivity_ViewBinding binding;
  final VipSettlementDocNetActivity activity;

  VipSettlementDocNetThirdClickListener(
      VipSettlementDocNetActivity_ViewBinding binding, VipSettlementDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
