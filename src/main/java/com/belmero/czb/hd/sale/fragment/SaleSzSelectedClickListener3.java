/*
 * Sends a click on one SaleSzSelectedDialogFragment view, together with the view, to the
 * fragment's onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleSzSelectedClickListener3 extends DebouncingOnClickListener {
  final SaleSzSelectedDialogFragment_ViewBinding binding;
  final SaleSzSelectedDialogFragment fragment;

  SaleSzSelectedClickListener3(SaleSzSelectedDialogFragment_ViewBinding saleSzSelectedDialogFragment_ViewBinding, SaleSzSelectedDialogFragment saleSzSelectedDialogFragment) {
    this.binding = saleSzSelectedDialogFragment_ViewBinding;
    this.fragment = saleSzSelectedDialogFragment;
  }

  /**
   * This runs only for clicks that pass the debouncing check in ButterKnife's base listener.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
