/*
 * Handles drag-to-reorder on the member list. Drag start records the source index and the member's
 * ID, then turns off pull-to-refresh and load-more so neither runs during the drag. Drag end turns
 * both back on. If the item landed somewhere new, drag end redraws the list and asks the presenter
 * to move the dragged member next to the member beside the drop point.
 */
package com.belmero.czb.hd.vip.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belmero.czb.hd.databinding.ActivityVipDragBinding;
import com.belmero.czb.hd.vip.adapter.VipDragAdapter;
import com.belmero.czb.hd.vip.bean.Vip;

/**
 * 会员列表-拖拽监听
 */
class VipDragItemListener implements OnItemDragListener {

    final VipDragActivity activity;

    private String draggedVipId; // 被拖拽的会员ID
    private int dragFromPosition; // 拖拽起点位置

    VipDragItemListener(VipDragActivity activity) {
        this.activity = activity;
        this.draggedVipId = null;
        this.dragFromPosition = 0;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        this.dragFromPosition = position;
        activity.binding.refreshLayout.setEnabled(false);
        activity.adapter.setEnableLoadMore(false);
        this.draggedVipId = activity.dataList.get(position).getId();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) { }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        activity.binding.refreshLayout.setEnabled(true);
        activity.adapter.setEnableLoadMore(true);
        // A drop at the starting index sends no reorder request.
        if (dragFromPosition == pos) return;
        activity.adapter.notifyDataSetChanged();
        // 取落点旁边的会员作为排序参照
        Vip vip = dragFromPosition > pos ? activity.dataList.get(pos + 1) : activity.dataList.get(pos - 1);
        activity.listPresenter.moveVips(draggedVipId, vip.getId());
    }
}
