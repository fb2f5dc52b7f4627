/*
 * Passes the doc type button's click, with the clicked view, to
 * SupplyProductDocNetActivity.onViewClick.
 */
package com.belmero.czb.hd.supply.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyProductDocNetClickListener extends DebouncingOnClickListener {
  final SupplyProductDocNetActivity_ViewBinding binding;
  final SupplyProductDocNetActivity activity;

  SupplyProductDocNetClickListener(SupplyProductDocNetActivity_ViewBinding binding, SupplyProductDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // DebouncingOnClickListener calls doClick only for clicks it lets through, so quick repeated
    // taps open the popup once.
    activity.onViewClick(view);
  }
}
