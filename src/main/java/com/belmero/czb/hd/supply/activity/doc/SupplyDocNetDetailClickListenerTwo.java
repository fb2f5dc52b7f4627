/*
 * Routes each debounced click on its bound view to SupplyDocNetDetailActivity.onClick, handing
 * over the view so the one shared handler can branch on which view was tapped.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetDetailClickListenerTwo extends DebouncingOnClickListener {
  final SupplyDocNetDetailActivity_ViewBinding binding;
  final SupplyDocNetDetailActivity activity;

  SupplyDocNetDetailClickListenerTwo(SupplyDocNetDetailActivity_ViewBinding binding, SupplyDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }

}
