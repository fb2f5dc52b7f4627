/*
 * Relays debounced taps to the Mx activity's common onViewClicked handler.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MxSalesmanClickListener extends DebouncingOnClickListener {
  final SalePhMxActivity_ViewBinding binding;
  final SalePhMxActivity target;

  MxSalesmanClickListener(SalePhMxActivity_ViewBinding binding, SalePhMxActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps are dropped by the ButterKnife base class until it re-enables clicks, and the
    // handler branches on the view.
    this.target.onViewClicked(view);
  }
}
