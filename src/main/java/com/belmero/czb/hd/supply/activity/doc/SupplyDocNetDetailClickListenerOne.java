/*
 * Relays each debounced click on its bound view to SupplyDocNetDetailActivity.onClick, passing the
 * view so the shared handler can distinguish it from the other detail listeners' views.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetDetailClickListenerOne extends DebouncingOnClickListener {
  final SupplyDocNetDetailActivity_ViewBinding binding;
  final SupplyDocNetDetailActivity activity;

  SupplyDocNetDetailClickListenerOne(SupplyDocNetDetailActivity_ViewBinding binding, SupplyDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }

}
