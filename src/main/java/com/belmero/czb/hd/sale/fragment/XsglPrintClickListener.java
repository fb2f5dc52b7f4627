/*
 * Debounced click listener for the print button of XsglDialogFragment that passes the clicked view
 * to its onViewClicked(View); quick repeat taps are ignored by the base class.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XsglPrintClickListener extends DebouncingOnClickListener {
  final XsglDialogFragment_ViewBinding binding;

  final XsglDialogFragment fragment;

  XsglPrintClickListener(XsglDialogFragment_ViewBinding binding, XsglDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
