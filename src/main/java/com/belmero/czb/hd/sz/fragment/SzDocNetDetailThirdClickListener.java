package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third forwarding listener for SzDocNetDetailDialogFragment. It passes the clicked view through
 * after ButterKnife's debounce.
 */
class SzDocNetDetailThirdClickListener extends DebouncingOnClickListener {
  final SzDocNetDetailDialogFragment_ViewBinding binding;

  final SzDocNetDetailDialogFragment fragment;

  SzDocNetDetailThirdClickListener(SzDocNetDetailDialogFragment_ViewBinding szDocNetDetailDialogFragment_ViewBinding,
      SzDocNetDetailDialogFragment szDocNetDetailDialogFragment) {
    this.binding = szDocNetDetailDialogFragment_ViewBinding;
    this.fragment = szDocNetDetailDialogFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
