/*
 * Tracks a drag in ProductDragActivity's list and, when a product lands at a new position, reports
 * the move to the activity's presenter relative to its new neighbour. Start and end come in pairs:
 * start records position and id and turns off pull-to-refresh and load-more, and end turns them
 * back on.
 */
package com.belmero.czb.hd.product.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.product.bean.Product;

class ProductDragListener implements OnItemDragListener {
    final ProductDragActivity activity;
    private int dragStartPosition;
    private String dragItemId;

    ProductDragListener(ProductDragActivity activity) {
        this.activity = activity;
        dragItemId = null;
        dragStartPosition = 0;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        dragStartPosition = pos;
        activity.binding.swipeRefresh.setEnabled(false);
        activity.adapter.setEnableLoadMore(false);
        // The id is captured at start because the dragged row's position changes while it moves.
        dragItemId = activity.dataList.get(pos).getId();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        activity.binding.swipeRefresh.setEnabled(true);
        // Load-more is restored through RecyclerViewUtils from the list size rather than simply
        // switched back on.
        RecyclerViewUtils.setLoadMoreState(activity.adapter, activity.dataList.size());
        if (dragStartPosition != pos) {
            activity.adapter.notifyDataSetChanged();

            // The neighbour is the row on the side the item came from: moved up from 5 to 2 uses
            // the row now at 3, moved down from 2 to 5 uses the row at 4.
            Product p = dragStartPosition > pos ? activity.dataList.get(pos + 1) : activity.dataList.get(pos - 1);
            activity.reportPresenter.move(dragItemId, p.getId());
        }
    }
}
