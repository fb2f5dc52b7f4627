/*
 * Second debounced click handler for the peel2 dialog, the same as the first: the clicked view
 * goes to the fragment's onViewClicked, which can branch on the view's id.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Peel2ClickListenerB extends DebouncingOnClickListener {
  final SaleProductPeel2DialogFragment_ViewBinding binding;
final SaleProductPeel2DialogFragment fragment;

  Peel2ClickListenerB(SaleProductPeel2DialogFragment_ViewBinding binding,
      SaleProductPeel2DialogFragment fragment) {
    super();

    this.binding = binding;
this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
