/*
 * Shows or hides the activity's addImage and deleteImage whenever the observed list comes to rest.
 * The choice depends on whether the list's first and last items are fully on screen.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleAgainScrollListener extends RecyclerView.OnScrollListener {

    final SaleAgainActivity activity;

    SaleAgainScrollListener(SaleAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes a LinearLayoutManager or a subclass of it; if no manager is set,
        // nothing changes.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //newState = RecyclerView.SCROLL_STATE_IDLE 表示当前为 "停止滑动的状态"
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only fully visible positions count, and with no fully visible item these return
            // NO_POSITION (-1).
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // Example: with 10 items and items 3 to 7 fully shown, first is 3 and last is 7, so
            // both images are shown. At the very top, first is 0 and addImage is hidden.
            if (firstVisibleItemPosition == 0) {
                activity.binding.addImage.setVisibility(View.GONE);
            } else {
                activity.binding.addImage.setVisibility(View.VISIBLE);
            }
            if (lastVisibleItemPosition == totalItemCount - 1) {
                activity.binding.deleteImage.setVisibility(View.GONE);
            } else {
                activity.binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
