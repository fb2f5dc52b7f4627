/*
 * Sends a click on one SaleSzDialogFragment view, along with that view, to the fragment's
 * onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSzClickListener2 extends DebouncingOnClickListener {
  final SaleSzDialogFragment_ViewBinding binding;
  final SaleSzDialogFragment fragment;

  SaleSzClickListener2(SaleSzDialogFragment_ViewBinding saleSzDialogFragment_ViewBinding, SaleSzDialogFragment saleSzDialogFragment) {
    this.binding = saleSzDialogFragment_ViewBinding;
    this.fragment = saleSzDialogFragment;
  }

  /**
   * The debouncing base class filters clicks before this forwards them.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
