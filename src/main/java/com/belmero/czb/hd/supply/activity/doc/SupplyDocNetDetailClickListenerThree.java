/*
 * Passes debounced clicks on its bound view through to SupplyDocNetDetailActivity.onClick with the
 * view; repeat taps arriving too quickly are swallowed by the base class before doClick runs.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetDetailClickListenerThree extends DebouncingOnClickListener {
  final SupplyDocNetDetailActivity_ViewBinding binding;
  final SupplyDocNetDetailActivity activity;

  SupplyDocNetDetailClickListenerThree(SupplyDocNetDetailActivity_ViewBinding binding, SupplyDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }

}
