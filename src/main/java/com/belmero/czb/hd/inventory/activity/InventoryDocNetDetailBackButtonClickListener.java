/*
 * Click bridge for the back button of the inventory document detail screen. After the base class
 * debounces, the activity's onViewClicked decides what to do from the view it receives.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced clicks go straight to InventoryDocNetDetailActivity.onViewClicked with the clicked
 * view as the argument.
 */
class InventoryDocNetDetailBackButtonClickListener extends DebouncingOnClickListener {
  final InventoryDocNetDetailActivity_ViewBinding binding;

  /**
   * The activity that handles every accepted click from this listener.
   */
  final InventoryDocNetDetailActivity activity;

  InventoryDocNetDetailBackButtonClickListener(InventoryDocNetDetailActivity_ViewBinding binding,
      InventoryDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
