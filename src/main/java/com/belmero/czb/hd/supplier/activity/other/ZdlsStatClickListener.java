/*
 * Delivers clicks on its bound view to SupplierZdlsActivity.onViewClicked. ButterKnife's
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZdlsStatClickListener extends DebouncingOnClickListener {
  final SupplierZdlsActivity_ViewBinding binding;
  final SupplierZdlsActivity activity;

  ZdlsStatClickListener(SupplierZdlsActivity_ViewBinding binding, SupplierZdlsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
