/*
 * Forwards clicks on one view of the settlement-document fragment to its shared handler, which
 * also gets clicks from the select-all and submit listeners, so the passed view is what tells them
 * apart.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on to VipCkzdSettlementDocFragment.onViewClicked along with the clicked
 * view.
 */
class CkzdSettlementDocCloseButtonClickListener extends DebouncingOnClickListener {
  final VipCkzdSettlementDocFragment_ViewBinding binding;

  final VipCkzdSettlementDocFragment fragment;

  CkzdSettlementDocCloseButtonClickListener(VipCkzdSettlementDocFragment_ViewBinding binding,
      VipCkzdSettlementDocFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // fragment is read on every click, so it must be non-null by the time the view can be clicked.
    fragment.onViewClicked(view);
  }
}
