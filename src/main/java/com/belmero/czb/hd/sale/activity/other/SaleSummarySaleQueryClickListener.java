package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click forwarded to onFilterClicked. The handler picks the action by the clicked view's
 * id.
 */
class SaleSummarySaleQueryClickListener extends DebouncingOnClickListener {
  final SaleSummaryActivity_ViewBinding binding;

  final SaleSummaryActivity activity;

  SaleSummarySaleQueryClickListener(SaleSummaryActivity_ViewBinding binding,
      SaleSummaryActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFilterClicked(view);
  }
}
