/*
 * Forwards debounced taps on the close view to SaleGdReviseActivity.onViewClicked with the view as
 * argument; the stored binding is not read here.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleGdReviseCloseClickListener extends DebouncingOnClickListener {
  final SaleGdReviseActivity_ViewBinding binding;

  final SaleGdReviseActivity activity;

  SaleGdReviseCloseClickListener(SaleGdReviseActivity_ViewBinding binding,
      SaleGdReviseActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
