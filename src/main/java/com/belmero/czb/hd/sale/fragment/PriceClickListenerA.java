/*
 * Click handler for the price dialog: Butter Knife's debouncing base class drops rapid repeat
 * clicks, and doClick then passes the clicked view to the fragment's onViewClicked.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceClickListenerA extends DebouncingOnClickListener {
  final SaleProductPriceDialogFragment_ViewBinding binding;
final SaleProductPriceDialogFragment fragment;

  PriceClickListenerA(SaleProductPriceDialogFragment_ViewBinding binding,
      SaleProductPriceDialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
