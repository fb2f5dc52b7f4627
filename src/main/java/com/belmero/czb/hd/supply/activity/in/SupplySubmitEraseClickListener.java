/*
 * Passes each accepted debounced click to SupplySubmitActivity.onClicked, which sibling listeners
 * such as SupplySubmitBackClickListener also call.
 */
package com.belmero.czb.hd.supply.activity.in;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplySubmitEraseClickListener extends DebouncingOnClickListener {
  final SupplySubmitActivity_ViewBinding binding;
  final SupplySubmitActivity activity;

  SupplySubmitEraseClickListener(SupplySubmitActivity_ViewBinding binding, SupplySubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // The activity tells its buttons apart by this view alone.
    this.activity.onClicked(v);
  }

}
