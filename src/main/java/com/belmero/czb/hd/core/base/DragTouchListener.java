/*
 * Starts a drag as soon as a row is touched, for adapters that do not wait for a long press before
 * dragging.
 */
package com.belmero.czb.hd.core.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;

class DragTouchListener implements View.OnTouchListener {

    final ByBaseItemDraggableAdapter adapter;

    DragTouchListener(ByBaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press-down acts here; when dragOnLongPress is set, every event falls through to
        // false and the long-press listener handles dragging instead.
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && !adapter.dragOnLongPress) {
            if (adapter.itemTouchHelper != null && adapter.itemDragEnabled) {
                adapter.itemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
            }
            // Consumes the press-down even when no drag started because the helper is missing or
            // dragging is off.
            return true;
        }
        return false;
    }
}
