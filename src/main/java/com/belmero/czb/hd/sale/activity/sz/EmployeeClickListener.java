/*
 * Debounced click handler for the tv_doc_type view. The binding installs it, and each click that
 * passes the debounce goes unchanged to SaleSzDocNetActivity.onViewClicked.
 */
package com.belmero.czb.hd.sale.activity.sz;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeClickListener extends DebouncingOnClickListener {
  final SaleSzDocNetActivity_ViewBinding viewBinding;

  final SaleSzDocNetActivity activity;

  EmployeeClickListener(SaleSzDocNetActivity_ViewBinding viewBinding,
      SaleSzDocNetActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
