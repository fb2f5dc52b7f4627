/*
 * Relays a click, once DebouncingOnClickListener has let it through, to
 * SzDocNetDetailDialogFragment.onViewClicked. The clicked view is passed on, and the fragment and
 * binding references are kept in final fields.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzDocNetDetailClickListener extends DebouncingOnClickListener {
  final SzDocNetDetailDialogFragment_ViewBinding binding;

  final SzDocNetDetailDialogFragment fragment;

  SzDocNetDetailClickListener(SzDocNetDetailDialogFragment_ViewBinding binding,
      SzDocNetDetailDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
