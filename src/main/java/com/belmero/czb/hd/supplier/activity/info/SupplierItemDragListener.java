/*
 * Handles one drag of a supplier row. On start it saves the row's position and supplier id, then
 * disables pull-to-refresh and load-more. On end it re-enables both. If the row moved, it sends
 * the dragged id and a neighbour's id to movePresenter.moveSupplier.
 */
package com.belmero.czb.hd.supplier.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belmero.czb.hd.supplier.bean.Supplier;

 class SupplierItemDragListener implements OnItemDragListener {

    final SupplierDragActivity activity;
    /**
     * Id taken at drag start, while position still points at the dragged supplier.
     */
    private String draggedId;
    private int dragStartPosition;

    SupplierItemDragListener(SupplierDragActivity activity) {
        this.activity = activity;
        draggedId = null;
        dragStartPosition = 0;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        dragStartPosition = position;
        // Refresh and load-more stay disabled until onItemDragEnd turns them back on.
        activity.binding.refreshLayout.setEnabled(false);
        activity.adapter.setEnableLoadMore(false);
        draggedId = activity.dataList.get(position).getId(); // 获取移动的这个供应商id
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder1, int from, RecyclerView.ViewHolder viewHolder2, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int to) {
        activity.binding.refreshLayout.setEnabled(true);
        activity.adapter.setEnableLoadMore(true);
        // A drop at the start position sends no move, but refresh and load-more have already been
        // re-enabled above.
        if (dragStartPosition == to) { // 是相同位置就不需要处理了
            return;
        }

        activity.adapter.notifyDataSetChanged();

        // Neighbour choice: a drag up from 5 to 2 reads dataList index 3, and a drag down from 2
        // to 5 reads index 4.
        Supplier sup = dragStartPosition > to ? activity.dataList.get(to + 1) : activity.dataList.get(to - 1);

        // 同步数据
        activity.movePresenter.moveSupplier(draggedId, sup.getId());
    }
}
