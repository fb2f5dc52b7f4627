/*
 * Shows or hides the up and down scroll indicators of SaleGdReviseActivity once the list stops
 * scrolling, based on whether the first and last items are fully visible.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleGdReviseScrollListener extends RecyclerView.OnScrollListener {
  final SaleGdReviseActivity activity;

  SaleGdReviseScrollListener(SaleGdReviseActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // Only a LinearLayoutManager is supported; the cast fails on other managers, and a null
    // manager skips the update.
    if (null == manager) { return; }

    // Indicators update only on idle, not during dragging or settling.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      final int firstPos = manager.findFirstCompletelyVisibleItemPosition();
      final int lastPos = manager.findLastCompletelyVisibleItemPosition();
      final int totalCount = manager.getItemCount();

      // Position 0 fully shown hides the up arrow; on an empty list the finder returns -1, so the
      // up arrow shows.
      if (firstPos == 0) {
        activity.binding.scrollUpIndicator.setVisibility(View.GONE);
      } else {
        activity.binding.scrollUpIndicator.setVisibility(View.VISIBLE);
      }

      // For example with 20 items and item 19 fully visible the down arrow hides; an empty list
      // gives -1 on both sides and also hides it.
      if (lastPos == totalCount - 1) {
        activity.binding.scrollDownIndicator.setVisibility(View.GONE);
      } else {
        activity.binding.scrollDownIndicator.setVisibility(View.VISIBLE);
      }
    }
  }
}
