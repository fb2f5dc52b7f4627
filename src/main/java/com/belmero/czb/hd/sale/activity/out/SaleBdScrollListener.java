/*
 * Toggles the activity's addImage and deleteImage when the observed list stops scrolling. Each
 * image is hidden once the list's first item, or its last item, is fully visible.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleBdScrollListener extends RecyclerView.OnScrollListener {

    final SaleBdActivity activity;

    SaleBdScrollListener(SaleBdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A missing layout manager ends the call with no visibility change; any other manager type
        // must be a LinearLayoutManager subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //newState = RecyclerView.SCROLL_STATE_IDLE 表示当前为 "停止滑动的状态"
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // NO_POSITION (-1) is returned when no item is fully visible, which makes addImage
            // show.
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            if (firstVisibleItemPosition == 0) {
                activity.binding.addImage.setVisibility(View.GONE);
            } else {
                activity.binding.addImage.setVisibility(View.VISIBLE);
            }
            // With an empty list, totalItemCount - 1 is -1, which equals NO_POSITION, so
            // deleteImage is hidden. With 10 items and the last fully shown, 9 equals 9, and
            // deleteImage is also hidden.
            if (lastVisibleItemPosition == totalItemCount - 1) {
                activity.binding.deleteImage.setVisibility(View.GONE);
            } else {
                activity.binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
