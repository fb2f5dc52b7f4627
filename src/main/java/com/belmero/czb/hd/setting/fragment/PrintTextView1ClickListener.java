/*
 * Passes a tap on a SettingPrintFragment view to the fragment's onViewClicked along with the view.
 * ButterKnife's debouncing base drops repeat taps first.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintTextView1ClickListener extends DebouncingOnClickListener {

  final SettingPrintFragment_ViewBinding binding;
  final SettingPrintFragment fragment;

  PrintTextView1ClickListener(SettingPrintFragment_ViewBinding binding,
                      SettingPrintFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
