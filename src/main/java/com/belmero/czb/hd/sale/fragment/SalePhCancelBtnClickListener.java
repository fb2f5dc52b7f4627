/*
 * Sends a cancel click to the same onViewClicked that SalePhSubmitBtnClickListener calls, so the
 * fragment must tell cancel from submit by the view it receives.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the view to SalePhDialogFragment.onViewClicked.
 */
class SalePhCancelBtnClickListener extends DebouncingOnClickListener {
  final SalePhDialogFragment_ViewBinding binding;
final SalePhDialogFragment fragment;

  SalePhCancelBtnClickListener(SalePhDialogFragment_ViewBinding binding, SalePhDialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base class has let the click through.
    fragment.onViewClicked(view);
  }
}
