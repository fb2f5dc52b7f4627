/*
 * Hands every click that the DebouncingOnClickListener base lets through to
 * SupplyFragment.onViewClicked, passing the clicked view, and stores the binding next to the
 * fragment.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyFragmentSearchBtnClickListener extends DebouncingOnClickListener {
  final SupplyFragment_ViewBinding binding;

  final SupplyFragment fragment;

  SupplyFragmentSearchBtnClickListener(SupplyFragment_ViewBinding binding, SupplyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
