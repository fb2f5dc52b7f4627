/*
 * Hands each debounced click on its bound view to SupplyDocNetActivity.onViewClicked along with
 * that view, so the activity's single handler can tell which view fired.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyDocNetClickListenerTwo extends DebouncingOnClickListener {
  final SupplyDocNetActivity_ViewBinding binding;
  final SupplyDocNetActivity activity;

  SupplyDocNetClickListenerTwo(SupplyDocNetActivity_ViewBinding binding, SupplyDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onViewClicked(v);
  }

}
