/*
 * Debounced listener for the sort button that calls the activity's no-argument onViewClicked,
 * which reloads the list; the clicked view and the binding are not used.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleGdDocClickListener extends DebouncingOnClickListener {
  final SaleGdDocActivity_ViewBinding binding;

  final SaleGdDocActivity activity;

  SaleGdDocClickListener(SaleGdDocActivity_ViewBinding binding, SaleGdDocActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
