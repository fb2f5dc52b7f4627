/*
 * Debounced click handler that the binding installs on tv_sz_type; each click that passes the
 * debounce goes to SaleSzDocNetActivity.onViewClicked with the clicked view.
 */
package com.belmero.czb.hd.sale.activity.sz;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSzClickListener extends DebouncingOnClickListener {
  final SaleSzDocNetActivity_ViewBinding viewBinding;

  final SaleSzDocNetActivity activity;

  VipSzClickListener(SaleSzDocNetActivity_ViewBinding viewBinding, SaleSzDocNetActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
