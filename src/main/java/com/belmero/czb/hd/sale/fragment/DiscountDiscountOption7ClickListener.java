/*
 * Sends a click on one DiscountDialogFragment option view to the fragment's onViewClicked. The
 * clicked view is passed along so the fragment can tell which option fired.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountDiscountOption7ClickListener extends DebouncingOnClickListener {
  final DiscountDialogFragment_ViewBinding binding;
  final DiscountDialogFragment fragment;

  DiscountDiscountOption7ClickListener(DiscountDialogFragment_ViewBinding discountDialogFragment_ViewBinding, DiscountDialogFragment discountDialogFragment) {
    this.binding = discountDialogFragment_ViewBinding;
    this.fragment = discountDialogFragment;
  }

  /**
   * ButterKnife's debouncing base class calls this only for clicks its check lets through.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
