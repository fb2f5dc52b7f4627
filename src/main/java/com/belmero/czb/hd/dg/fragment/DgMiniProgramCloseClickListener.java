/*
 * Debounced listener that forwards a tap to DgMiniProgramFragment.onViewClicked without the tapped
 * view, so the handler gets no id to switch on.
 */
package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding of the close button; onViewClicked takes no view.
 */
class DgMiniProgramCloseClickListener extends DebouncingOnClickListener {
  final DgMiniProgramFragment_ViewBinding binding;
  final DgMiniProgramFragment fragment;

  DgMiniProgramCloseClickListener(DgMiniProgramFragment_ViewBinding binding, DgMiniProgramFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View x) {
    fragment.onViewClicked();
  }
}
