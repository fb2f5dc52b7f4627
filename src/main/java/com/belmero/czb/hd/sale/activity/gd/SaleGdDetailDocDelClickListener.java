/*
 * Debounced click listener that drops rapid repeat taps and passes the tapped view to
 * SaleGdDetailActivity.onViewClicked, which tells buttons apart by that view; the binding
 * reference is stored but not read here.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleGdDetailDocDelClickListener extends DebouncingOnClickListener {
  final SaleGdDetailActivity_ViewBinding binding;

  final SaleGdDetailActivity activity;

  SaleGdDetailDocDelClickListener(SaleGdDetailActivity_ViewBinding binding,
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
