/*
 * Forwards clicks from a view bound by TenantProfitActivity_ViewBinding to
 * TenantProfitActivity.onViewClicked.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitClickListener extends DebouncingOnClickListener {
  final TenantProfitActivity_ViewBinding viewBinding;

  final TenantProfitActivity activity;

  TenantProfitClickListener(TenantProfitActivity_ViewBinding viewBinding,
      TenantProfitActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener calls doClick only for clicks it lets through, ignoring ones that
    // arrive while it is disabled after a previous click.
    activity.onViewClicked(view);
  }
}
