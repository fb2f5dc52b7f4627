/*
 * Click bridge for the share button of the inventory document detail screen. Clicks that pass the
 * base-class debounce reach the activity's shared onViewClicked, which tells this button apart by
 * its view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as InventoryDocNetDetailBackButtonClickListener: each debounced click is forwarded to the
 * detail activity's onViewClicked.
 */
class InventoryDocNetDetailShareButtonClickListener extends DebouncingOnClickListener {
  final InventoryDocNetDetailActivity_ViewBinding binding;

  /**
   * The detail activity that handles the clicks.
   */
  final InventoryDocNetDetailActivity activity;

  InventoryDocNetDetailShareButtonClickListener(InventoryDocNetDetailActivity_ViewBinding binding,
      InventoryDocNetDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
