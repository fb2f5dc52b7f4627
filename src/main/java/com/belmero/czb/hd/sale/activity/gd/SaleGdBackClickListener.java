/*
 * Forwards a debounced click on the held-order detail screen's back view to the activity's shared
 * onViewClicked handler, which chooses the action by view id.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleGdBackClickListener extends DebouncingOnClickListener {
  final SaleGdDetailActivity_ViewBinding binding;
  final SaleGdDetailActivity activity;

  SaleGdBackClickListener(SaleGdDetailActivity_ViewBinding binding, SaleGdDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
