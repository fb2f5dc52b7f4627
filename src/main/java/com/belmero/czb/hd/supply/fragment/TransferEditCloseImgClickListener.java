/*
 * Passes each click that DebouncingOnClickListener accepts to
 * TransferEditDialogFragment.onViewClicked, and drops taps that come before the base class
 * re-enables clicks.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferEditCloseImgClickListener extends DebouncingOnClickListener {
  final TransferEditDialogFragment_ViewBinding binding;

  TransferEditCloseImgClickListener(final TransferEditDialogFragment_ViewBinding binding, final TransferEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  /**
   * This field is declared after the constructor, but as a final field it is still assigned there
   * before doClick can run.
   */
  final TransferEditDialogFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
  
}
