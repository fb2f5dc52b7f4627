/*
 * Sends debounced clicks on its bound view to SupplyDocNetDetailActivity.onClick together with the
 * view; all four detail listeners call that same method, so the view is what tells them apart.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetDetailClickListenerFour extends DebouncingOnClickListener {
  final SupplyDocNetDetailActivity_ViewBinding binding;
  final SupplyDocNetDetailActivity activity;

  SupplyDocNetDetailClickListenerFour(SupplyDocNetDetailActivity_ViewBinding binding, SupplyDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }

}
