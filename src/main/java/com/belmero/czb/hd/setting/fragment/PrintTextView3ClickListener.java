/*
 * Debounced listener that hands the tapped SettingPrintFragment view to the fragment's shared
 * onViewClicked handler, shared with the other print-screen click listeners.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintTextView3ClickListener extends DebouncingOnClickListener {

  final SettingPrintFragment_ViewBinding binding;
  final SettingPrintFragment fragment;

  PrintTextView3ClickListener(SettingPrintFragment_ViewBinding binding,
                      SettingPrintFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
