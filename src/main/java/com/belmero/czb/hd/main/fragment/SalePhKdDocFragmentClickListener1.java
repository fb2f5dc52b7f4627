/*
 * Forwards a debounced click to SalePhKdDocFragment.onViewClicked, passing the clicked view; the
 * same method is also reached through SalePhKdDocFragmentClickListener2.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalePhKdDocFragmentClickListener1 extends DebouncingOnClickListener {

  final SalePhKdDocFragment_ViewBinding binding;
  final SalePhKdDocFragment fragment;

  SalePhKdDocFragmentClickListener1(SalePhKdDocFragment_ViewBinding binding, SalePhKdDocFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
