/*
 * Forwards each click on the month layout to SzSummaryActivity.onViewClicked;
 * DebouncingOnClickListener calls doClick only for clicks it does not drop as repeats.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzSummaryActivityClickListener extends DebouncingOnClickListener {
  final SzSummaryActivity_ViewBinding binding;
  final SzSummaryActivity activity;
  SzSummaryActivityClickListener(SzSummaryActivity_ViewBinding binding,SzSummaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
