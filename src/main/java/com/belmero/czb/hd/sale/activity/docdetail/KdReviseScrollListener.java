/*
 * Shows or hides the views in binding fields f and g once the list stops scrolling, depending on
 * whether the first and last items are fully in view.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class KdReviseScrollListener extends RecyclerView.OnScrollListener {
  final SalePhKdReviseActivity activity;

  KdReviseScrollListener(SalePhKdReviseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
    // Nothing is toggled while the list has no layout manager.
    if (manager == null)
      return; 
    // Visibility is only recomputed after scrolling has come to rest, not on each frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
      int lastPosition = manager.findLastCompletelyVisibleItemPosition();
      int itemCount = manager.getItemCount();
      // An empty list gives NO_POSITION (-1) here, so f stays visible.
      if (firstPosition == 0) {
        this.activity.binding.f.setVisibility(View.GONE);
      } else {
        this.activity.binding.f.setVisibility(View.VISIBLE);
      } 
      // For 10 items, a fully visible position 9 hides g; an empty list compares -1 with -1 and
      // also hides g.
      if (lastPosition == itemCount - 1) {
        this.activity.binding.g.setVisibility(View.GONE);
      } else {
        this.activity.binding.g.setVisibility(View.VISIBLE);
      } 
    } 
  }
}
