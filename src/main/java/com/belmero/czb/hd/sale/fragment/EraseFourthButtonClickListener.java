/*
 * Debounced click listener for an erase dialog button that passes the clicked view on to
 * EraseDialogFragment.onViewClicked(View); repeat clicks before the base class re-enables are
 * ignored.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EraseFourthButtonClickListener extends DebouncingOnClickListener {
  final EraseDialogFragment_ViewBinding binding;

  final EraseDialogFragment fragment;

  EraseFourthButtonClickListener(EraseDialogFragment_ViewBinding binding, EraseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
