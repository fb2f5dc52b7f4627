/*
 * A debounced click listener that forwards the clicked view to
 * SimpleListDataBaseActivity.onSimpleViewBaseClicked, where the activity handles it.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleListDataBaseActivityClickListener extends DebouncingOnClickListener {
  final SimpleListDataBaseActivity_ViewBinding binding;

  final SimpleListDataBaseActivity activity;

  SimpleListDataBaseActivityClickListener(
    SimpleListDataBaseActivity_ViewBinding binding,
    SimpleListDataBaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The handler receives the view itself, so one method can serve several views.
    activity.onSimpleViewBaseClicked(view);
  }
}
