/*
 * Shows or hides the list's top and bottom indicators when scrolling stops, by checking whether
 * the first and last items are fully visible.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleReturnScrollListener extends RecyclerView.OnScrollListener {

    final SaleReturnActivity activity;

    SaleReturnScrollListener(SaleReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Assumes a LinearLayoutManager; with no layout manager set, nothing is updated.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null == manager) {
            return;
        }

        // Only the idle state is handled, so the indicators change once per settled scroll, not
        // during a drag or fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstCompletelyPosition = manager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyPosition = manager.findLastCompletelyVisibleItemPosition();
            int totalCount = manager.getItemCount();

            if (firstCompletelyPosition == 0) {
                activity.binding.topIndicator.setVisibility(View.GONE);
            } else {
                activity.binding.topIndicator.setVisibility(View.VISIBLE);
            }

            // Example: with 20 items and item 19 fully visible the bottom indicator is hidden;
            // with 16 as the last fully visible item it is shown.
            if (lastCompletelyPosition == totalCount - 1) {
                activity.binding.bottomIndicator.setVisibility(View.GONE);
            } else {
                activity.binding.bottomIndicator.setVisibility(View.VISIBLE);
            }
        }
    }
}
