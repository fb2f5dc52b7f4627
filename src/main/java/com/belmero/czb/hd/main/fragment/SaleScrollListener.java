/*
 * Scroll listener for SaleFragment's RecyclerView that, once scrolling stops, shows or hides the
 * fragment binding's d and e views depending on whether the list's first or last item is fully in
 * view.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleScrollListener extends RecyclerView.OnScrollListener {

    final SaleFragment fragment;

    SaleScrollListener(SaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast assumes a LinearLayoutManager, and any other manager type throws
        // ClassCastException. A missing manager yields null and is skipped below.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 对列表滑动情况进行判断，加载上下提醒信息
        if (layoutManager == null) {
            return;
        }
        // Only the idle state is handled, so the views update once scrolling settles rather than
        // on every state change.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取第一个完全可见的item位置
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            //可见的最后一个Item的position
            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int itemCount = layoutManager.getItemCount();

            // d is hidden only when item 0 is fully visible, which means the list is at its top.
            if (firstCompletelyVisibleItemPosition == 0) {
                fragment.binding.d.setVisibility(View.GONE);
            } else {
                fragment.binding.d.setVisibility(View.VISIBLE);
            }
            // e is hidden when the last item is fully visible. With 10 items, a last fully visible
            // position of 9 hides it and 7 shows it.
            if (lastCompletelyVisibleItemPosition == itemCount - 1) {
                fragment.binding.e.setVisibility(View.GONE);
            } else {
                fragment.binding.e.setVisibility(View.VISIBLE);
            }
        }
    }
}
