/*
 * Debounced click handler for the extra dialog that calls the fragment's onViewClicked with no
 * arguments, so that call carries no information about which view was clicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExtraClickListener extends DebouncingOnClickListener {
  final SaleProductExtraDialogFragment_ViewBinding binding;
final SaleProductExtraDialogFragment fragment;

  ExtraClickListener(SaleProductExtraDialogFragment_ViewBinding binding,
      SaleProductExtraDialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
