package com.belmero.czb.hd.sale.activity.docdetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.databinding.ActivitySalePhKdReviseBinding;

/**
 * Toggles indicators f and g once scrolling stops: f is hidden at the top of the list, g at the
 * bottom.
 */
class KdReviseScrollListener extends RecyclerView.OnScrollListener {
  final SalePhKdReviseActivity activity;

  KdReviseScrollListener(SalePhKdReviseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
    if (manager == null)
      return; 
    if (newState == 0) {
      int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
      int lastPosition = manager.findLastCompletelyVisibleItemPosition();
      int itemCount = manager.getItemCount();
      // With no fully visible item the position is -1, so f stays shown; an empty list gives -1 ==
      // itemCount - 1 and hides g.
      if (firstPosition == 0) {
        ((ActivitySalePhKdReviseBinding)this.activity.binding).f.setVisibility(8);
      } else {
        ((ActivitySalePhKdReviseBinding)this.activity.binding).f.setVisibility(0);
      } 
      if (lastPosition == itemCount - 1) {
        ((ActivitySalePhKdReviseBinding)this.activity.binding).g.setVisibility(8);
      } else {
        ((ActivitySalePhKdReviseBinding)this.activity.binding).g.setVisibility(0);
      } 
    } 
  }
}
