package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click forwarded to onFilterClicked, which switches on the clicked view's id.
 */
class SaleSummaryProductTypeClickListener extends DebouncingOnClickListener {
  final SaleSummaryActivity_ViewBinding binding;

  final SaleSummaryActivity activity;

  SaleSummaryProductTypeClickListener(SaleSummaryActivity_ViewBinding binding,
      SaleSummaryActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFilterClicked(view);
  }
}
