/*
 * Forwards each click on its bound view to SupplyDocNetActivity.onViewClicked with the view
 * itself, so one handler can branch on it; the debouncing base class drops rapid repeat clicks
 * first.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetClickListenerOne extends DebouncingOnClickListener {
  final SupplyDocNetActivity_ViewBinding binding;
  final SupplyDocNetActivity activity;

  SupplyDocNetClickListenerOne(SupplyDocNetActivity_ViewBinding binding, SupplyDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onViewClicked(v);
  }

}
