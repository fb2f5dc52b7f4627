/*
 * Forwards taps on its view to SaleGdDetailActivity.onViewClicked with the view itself, after
 * ButterKnife's debouncing drops rapid repeat clicks; the stored binding is not read here.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleGdDetailPrintClickListener extends DebouncingOnClickListener {
  final SaleGdDetailActivity_ViewBinding binding;

  final SaleGdDetailActivity activity;

  SaleGdDetailPrintClickListener(SaleGdDetailActivity_ViewBinding binding,
      SaleGdDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
