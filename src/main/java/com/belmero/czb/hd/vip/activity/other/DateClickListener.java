package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by its superclass; each accepted click goes to VipZdlsActivity.onViewClicked with the clicked view.
 */
class DateClickListener extends DebouncingOnClickListener {
  final VipZdlsActivity_ViewBinding binding;

  final VipZdlsActivity target;

  DateClickListener(VipZdlsActivity_ViewBinding binding, VipZdlsActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
