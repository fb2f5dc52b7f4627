/*
 * Passes the rb_return button's debounced click to SupplySummaryActivity.onClick, which opens the
 * month picker for that id.
 */
package com.belmero.czb.hd.supply.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplySummaryReturnClickListener extends DebouncingOnClickListener {
  final SupplySummaryActivity_ViewBinding binding;
  final SupplySummaryActivity activity;

  SupplySummaryReturnClickListener(SupplySummaryActivity_ViewBinding binding, SupplySummaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
