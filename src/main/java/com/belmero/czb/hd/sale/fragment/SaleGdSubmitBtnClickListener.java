/*
 * Sends a submit click to the same onViewClicked that SaleGdCancelBtnClickListener calls, so the
 * fragment must tell submit from cancel by the view it receives.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the view to SaleGdDialogFragment.onViewClicked.
 */
class SaleGdSubmitBtnClickListener extends DebouncingOnClickListener {
  final SaleGdDialogFragment_ViewBinding binding;
final SaleGdDialogFragment fragment;

  SaleGdSubmitBtnClickListener(SaleGdDialogFragment_ViewBinding binding, SaleGdDialogFragment fragment) {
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
