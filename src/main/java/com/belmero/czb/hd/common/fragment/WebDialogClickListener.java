/*
 * Handles taps on the web dialog's close image: ButterKnife's DebouncingOnClickListener drops a
 * tap that follows too soon after another, and doClick passes the rest to
 * WebDialogFragment.onViewClicked.
 */
package com.belmero.czb.hd.common.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebDialogClickListener extends DebouncingOnClickListener {
  final WebDialogFragment_ViewBinding binding;

  final WebDialogFragment fragment;

  WebDialogClickListener(WebDialogFragment_ViewBinding binding, WebDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
