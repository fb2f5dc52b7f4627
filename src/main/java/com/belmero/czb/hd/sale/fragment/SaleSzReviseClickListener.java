/*
 * Sends a debounced click to SaleSzReviseDialogFragment's onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSzReviseClickListener extends DebouncingOnClickListener {
  final SaleSzReviseDialogFragment_ViewBinding binding;
  final SaleSzReviseDialogFragment fragment;

  SaleSzReviseClickListener(SaleSzReviseDialogFragment_ViewBinding saleSzReviseDialogFragment_ViewBinding, SaleSzReviseDialogFragment saleSzReviseDialogFragment) {
    this.binding = saleSzReviseDialogFragment_ViewBinding;
    this.fragment = saleSzReviseDialogFragment;
  }

  /**
   * The fragment method takes no arguments, so the clicked view is not passed on, and the fragment
   * cannot tell views apart from this call.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
