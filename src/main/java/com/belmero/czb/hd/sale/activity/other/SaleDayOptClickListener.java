/*
 * Hands each debounced click to SaleDayOptActivity.onClick with the clicked view; ButterKnife's
 * base class decides which rapid repeat taps are dropped.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleDayOptClickListener extends DebouncingOnClickListener {
  final SaleDayOptActivity_ViewBinding binding;

  final SaleDayOptActivity activity;

  SaleDayOptClickListener(SaleDayOptActivity_ViewBinding binding, SaleDayOptActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      activity.onClick(view);
  }
}
