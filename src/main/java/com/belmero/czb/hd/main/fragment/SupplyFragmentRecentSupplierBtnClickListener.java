/*
 * DebouncingOnClickListener filters repeated taps on a SupplyFragment control and doClick sends
 * the view on.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes each accepted click to SupplyFragment.onViewClicked.
 */
class SupplyFragmentRecentSupplierBtnClickListener extends DebouncingOnClickListener {
  final SupplyFragment_ViewBinding binding;

  final SupplyFragment fragment;

  SupplyFragmentRecentSupplierBtnClickListener(SupplyFragment_ViewBinding binding, SupplyFragment fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment gets only the view, so it must identify this control from the view.
    this.fragment.onViewClicked(view);
  }
}
