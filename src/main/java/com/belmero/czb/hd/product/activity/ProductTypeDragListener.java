/*
 * Watches drags in ProductTypeActivity's category list and, when a category is dropped at a new
 * position, reports the move relative to its new neighbour. Pull-to-refresh is turned off from
 * drag start to drag end.
 */
package com.belmero.czb.hd.product.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

class ProductTypeDragListener implements OnItemDragListener {
    final ProductTypeActivity activity;
    private int dragStartPosition;
    private String dragItemId;

    ProductTypeDragListener(ProductTypeActivity activity) {
        this.activity = activity;
        dragItemId = null;
        dragStartPosition = 0;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        dragStartPosition = pos;
        this.activity.binding.refreshLayout.setEnabled(false);
        // The id is taken at start, before the row's position changes during the drag.
        this.dragItemId = this.activity.dataList.get(pos).getId();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        this.activity.binding.refreshLayout.setEnabled(true);
        if (this.dragStartPosition != pos) {
            this.activity.adapter.notifyDataSetChanged();
            String pid;
            // Moving up uses the row now after the item, moving down the row now before it: from 4
            // to 1 gives the row at 2, from 1 to 4 the row at 3.
            if (this.dragStartPosition > pos) {
                pid = this.activity.dataList.get(pos + 1).getId();
            } else {
                pid = this.activity.dataList.get(pos - 1).getId();
            }

            this.activity.reportPresenter.moveProductType(this.dragItemId, pid);
        }
    }
}
