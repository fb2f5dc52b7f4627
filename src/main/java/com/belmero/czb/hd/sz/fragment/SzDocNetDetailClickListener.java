package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on an SzDocNetDetailDialogFragment view, once ButterKnife's debounce passes it,
 * to onViewClicked.
 */
class SzDocNetDetailClickListener extends DebouncingOnClickListener {
  final SzDocNetDetailDialogFragment_ViewBinding binding;

  final SzDocNetDetailDialogFragment fragment;

  SzDocNetDetailClickListener(SzDocNetDetailDialogFragment_ViewBinding szDocNetDetailDialogFragment_ViewBinding,
      SzDocNetDetailDialogFragment szDocNetDetailDialogFragment) {
    this.binding = szDocNetDetailDialogFragment_ViewBinding;
    this.fragment = szDocNetDetailDialogFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
