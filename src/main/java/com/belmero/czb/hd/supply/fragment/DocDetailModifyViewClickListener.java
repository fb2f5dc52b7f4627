/*
 * Passes each accepted debounced click to SupplyBasketDocDetailDialogFragment.onViewClicked, which
 * sibling listeners such as DocDetailPrintViewClickListener also call; the fragment picks its
 * action by the view.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DocDetailModifyViewClickListener extends DebouncingOnClickListener {
  final SupplyBasketDocDetailDialogFragment fragment;

  DocDetailModifyViewClickListener(SupplyBasketDocDetailDialogFragment_ViewBinding viewBinding, SupplyBasketDocDetailDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
