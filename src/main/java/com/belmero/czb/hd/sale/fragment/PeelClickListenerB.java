/*
 * Second debounced click handler for the peel dialog, the same as the first, passing the clicked
 * view to the fragment's onViewClicked so it can tell which button fired.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeelClickListenerB extends DebouncingOnClickListener {
  final SaleProductPeelDialogFragment_ViewBinding binding;
final SaleProductPeelDialogFragment fragment;

  PeelClickListenerB(SaleProductPeelDialogFragment_ViewBinding binding,
      SaleProductPeelDialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
