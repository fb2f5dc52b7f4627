/*
 * Connects a SupplyFragment control to onViewClicked through ButterKnife's debouncing, so a rapid
 * double tap yields one call.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards the clicked view to SupplyFragment.onViewClicked.
 */
class SupplyFragmentInsertDateClickListener extends DebouncingOnClickListener {
  final SupplyFragment_ViewBinding binding;

  final SupplyFragment fragment;

  SupplyFragmentInsertDateClickListener(SupplyFragment_ViewBinding binding, SupplyFragment fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    // No filtering happens here; every accepted click reaches the fragment with its view.
    this.fragment.onViewClicked(view);
  }
}
