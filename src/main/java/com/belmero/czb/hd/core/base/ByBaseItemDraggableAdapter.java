package com.belmero.czb.hd.core.base;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * description: 可拖拽排序的列表适配器. Rows are dragged through the ItemTouchHelper given to
 * enableDragItem (driven by ByItemDragAndSwipeCallback): by a long press on the row (or on its
 * toggle view), or at once on touch when dragOnLongPress is off. A move reorders the data.
 */
public abstract class ByBaseItemDraggableAdapter<T, K extends BaseViewHolder> extends ByBaseQuickAdapter<T, K> {

    ItemTouchHelper itemTouchHelper;
    boolean itemDragEnabled;
    boolean dragOnLongPress = true;
    private boolean itemSwipeEnabled;
    private int toggleViewId;
    private OnItemDragListener onItemDragListener;

    public ByBaseItemDraggableAdapter(BaseActivity context, @Nullable List<T> data) {
        super(context, data);
    }

    public ByBaseItemDraggableAdapter(BaseActivity context, int layoutResId, @Nullable List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (itemTouchHelper == null || !itemDragEnabled || isFixedViewType(holder.getItemViewType())) return;
        View handle = toggleViewId != 0 ? holder.getView(toggleViewId) : holder.itemView;
        if (handle == null) return;
        handle.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
        if (dragOnLongPress) handle.setOnLongClickListener(new DragLongClickListener(this));
        else handle.setOnTouchListener(new DragTouchListener(this));
    }

    public void enableDragItem(ItemTouchHelper helper) {
        enableDragItem(helper, 0, true);
    }

    public void enableDragItem(ItemTouchHelper helper, int toggleViewId, boolean dragOnLongPress) {
        this.itemDragEnabled = true;
        this.itemTouchHelper = helper;
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
    }

    public void disableDragItem() {
        this.itemDragEnabled = false;
        this.itemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        this.onItemDragListener = listener;
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null && itemDragEnabled) onItemDragListener.onItemDragStart(holder, dataPosition(holder));
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
            } else {
                for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (onItemDragListener != null && itemDragEnabled) onItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null && itemDragEnabled) onItemDragListener.onItemDragEnd(holder, dataPosition(holder));
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
    }

    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int position = dataPosition(holder);
        if (inRange(position)) {
            mData.remove(position);
            notifyItemRemoved(holder.getAdapterPosition());
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
    }
}
