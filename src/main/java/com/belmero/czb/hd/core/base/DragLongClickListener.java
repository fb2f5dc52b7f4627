/*
 * Starts a RecyclerView drag of the pressed row on long press, but only when the adapter has an
 * item touch helper and dragging is enabled.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;

class DragLongClickListener implements View.OnLongClickListener {

    final ByBaseItemDraggableAdapter adapter;

    DragLongClickListener(ByBaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemTouchHelper != null && adapter.itemDragEnabled) {
            adapter.itemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
        }
        // Returns true even when no drag starts, so the long press is always consumed.
        return true;
    }
}
