/*
 * Toggles addImage and deleteImage on the activity's binding from the scroll position of the strip
 * this listener is attached to. Nothing happens until scrolling settles.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows each edge indicator of the product type strip only while types lie beyond the fully
 * visible range, and updates them once scrolling stops.
 */
class SaleReturnAgainScrollListener extends RecyclerView.OnScrollListener {

    final SaleReturnAgainActivity activity;

    SaleReturnAgainScrollListener(SaleReturnAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast expects a LinearLayoutManager. A null manager ends the call before any lookup.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Visibility changes only at idle, not on every frame of a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int first = manager.findFirstCompletelyVisibleItemPosition();
            int last = manager.findLastCompletelyVisibleItemPosition();
            int total = manager.getItemCount();
            // addImage hides only when item 0 is fully visible. If no item is fully visible, first
            // is -1, so addImage stays visible.
            activity.binding.addImage.setVisibility(first == 0 ? View.GONE : View.VISIBLE);
            // With 10 items and positions 0 to 4 fully visible, last is 4, not 9, so deleteImage
            // shows. An empty list gives last -1, which equals total - 1, so deleteImage hides.
            activity.binding.deleteImage.setVisibility(last == total - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
