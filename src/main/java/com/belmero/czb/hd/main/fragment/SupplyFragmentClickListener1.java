package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes each accepted click to SupplyFragment.onViewClicked.
 */
class SupplyFragmentClickListener1 extends DebouncingOnClickListener {
  final SupplyFragment_ViewBinding binding;

  final SupplyFragment fragment;

  SupplyFragmentClickListener1(SupplyFragment_ViewBinding binding, SupplyFragment fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View p0) {
    this.fragment.onViewClicked(p0);
  }
}
