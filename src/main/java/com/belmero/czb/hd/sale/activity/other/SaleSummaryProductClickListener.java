/*
 * Forwards a debounced click on the print view to SaleSummaryProductActivity.onViewClicked, which
 * takes no argument, so the clicked view is dropped.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSummaryProductClickListener extends DebouncingOnClickListener {
  final SaleSummaryProductActivity_ViewBinding binding;

  final SaleSummaryProductActivity activity;

  SaleSummaryProductClickListener(SaleSummaryProductActivity_ViewBinding binding,
      SaleSummaryProductActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Runs only for clicks the debouncing base lets through.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
