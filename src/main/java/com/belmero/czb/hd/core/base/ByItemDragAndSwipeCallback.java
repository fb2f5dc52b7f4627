/*
 * Forwards drag and swipe gestures from ItemTouchHelper to a ByBaseItemDraggableAdapter, and
 * ignores header, footer, empty and loading rows. onSelectedChanged reports the start and marks
 * the row view with a tag set to true. onMoved reports each step of a drag. clearView, on release,
 * reads those tags to report the end and then resets them. While a row is swiped, the adapter
 * draws into the strip the row has uncovered. Long-press drag is off, so a drag begins only when
 * something calls startDrag on the helper.
 */
package com.belmero.czb.hd.core.base;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;

/**
 * 列表拖拽与侧滑的回调
 */
public class ByItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    // 拖动事件的阈值
    private float moveThreshold = 0.1f;

    // 侧滑事件阈值
    private float swipeThreshold = 0.7f;

    /**
     * 拖拽标识
     *
     * @see ItemTouchHelper.Callback#makeMovementFlags(int, int)
     */
    private int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    /**
     * 侧滑标识
     *
     * @see ItemTouchHelper.Callback#makeMovementFlags(int, int)
     */
    private int swipeFlags = ItemTouchHelper.END;

    // recycle view 适配器
    private ByBaseItemDraggableAdapter adapter;

    /**
     * 监听构造
     *
     * @param adapter 适配器
     */
    public ByItemDragAndSwipeCallback(ByBaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 处理监听事件释放 view 的数据
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Fixed rows never get a start tag, because their movement flags are 0, so there is
        // nothing to end for them.
        if (isViewCreateByAdapter(viewHolder)) {
            return;
        }

        // 拖动已释放
        if (viewHolder.itemView.getTag(R.id.base_quick_item_drag_action_state) != null &&
                (Boolean) viewHolder.itemView.getTag(R.id.base_quick_item_drag_action_state)) {
            // A null tag means this row never started a drag. Otherwise it holds the Boolean set
            // in onSelectedChanged.
            adapter.onItemDragEnd(viewHolder);
            viewHolder.itemView.setTag(R.id.base_quick_item_drag_action_state, false);
        }

        // 侧滑: 释放
        if (viewHolder.itemView.getTag(R.id.base_quick_item_swipe_action_state) != null &&
                (Boolean) viewHolder.itemView.getTag(R.id.base_quick_item_swipe_action_state)) {
            adapter.onItemSwipeClear(viewHolder);
            viewHolder.itemView.setTag(R.id.base_quick_item_swipe_action_state, false);
        }
    }

    /**
     * 触发移动事件的最小位移
     *
     * @param viewHolder 移动或者滑动事件
     * @return 位移
     */
    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper reads this value as a fraction of the row size: a 100px tall row starts
        // moving after about 10px.
        return moveThreshold;
    }

    /**
     * 设置能操作的方向，目前是上下左右拖
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isViewCreateByAdapter(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        // A row can be dragged in all four directions but swiped only toward END.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 滑动事件的阈值
     *
     * @param viewHolder 滑动事件的 view
     * @return 阈值
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A 1000px wide row must travel 700px before the swipe counts and onSwiped is called; a
        // shorter swipe springs back.
        return swipeThreshold;
    }

    /**
     * 设置是否支持侧滑删除
     *
     * @return 是否可侧滑
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        // The adapter decides whether swiping is on, so it can be toggled without replacing this
        // callback.
        return adapter.isItemSwipeEnable();
    }

    /**
     * 设置是否支持长按拖拽
     *
     * @return false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Drag drawing is left to the default behaviour; only swipes get the extra layer.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (isViewCreateByAdapter(viewHolder)) {
                return;
            }
            // 获得 view
            View itemView = viewHolder.itemView;
            // The save here is paired with the restore below, so the clip and translate do not
            // leak into drawing of later children.
            c.save();

            // 设置滑动和偏移量
            if (dX > 0) {
                // 往右边偏的话就设置往右边偏移
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                // Example: for a row spanning 0 to 1080 with dX=200, the clip is x 0..200 and the
                // origin moves to the row's left edge.
                c.translate(itemView.getLeft(), itemView.getTop());
            } else {
                // Covers dX of 0 or less. With dX=-200 on the same row, the clip is x 880..1080
                // and the origin is at x 880.
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }

            // 画视图
            adapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
            // This undoes both the clip and the translate applied above.
            c.restore();
        }
    }

    /**
     * 拖拽过程中的操作
     *
     * @param recyclerView 拖动recycle view
     * @param source       拖动 viewHolder
     * @param target       目标 viewHolder
     * @return 是否可以拖动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false keeps both rows in place, for example a data row dragged over a row of
        // another type, and then onMoved is not called.
        return source.getItemViewType() == target.getItemViewType();
    }

    /**
     * 移动过程中的操作
     *
     * @param recyclerView 拖动recycle view
     * @param viewHolder   拖动viewHolder
     * @param fromPos      起始位置
     * @param target       目标viewHolder
     * @param toPos        目标位置
     * @param xOffset      偏移
     * @param yOffset      偏移
     */
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos,
                        int xOffset, int yOffset) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, xOffset, yOffset);
        // This runs only after onMove has allowed the swap, once for each position the dragged row
        // passes.
        adapter.onItemDragMoving(viewHolder, target);
    }

    /**
     * 选中状态改变
     *
     * @param viewHolder  当前 viewHolder
     * @param actionState 动作状态
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 拖动
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isViewCreateByAdapter(viewHolder)) {
            // The tag is set here so that clearView knows to call onItemDragEnd on release.
            adapter.onItemDragStart(viewHolder);
            viewHolder.itemView.setTag(R.id.base_quick_item_drag_action_state, true);

        // 侧滑
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isViewCreateByAdapter(viewHolder)) {
            adapter.onItemSwipeStart(viewHolder);
            viewHolder.itemView.setTag(R.id.base_quick_item_swipe_action_state, true);
        }

        // The superclass is called after the adapter has been told of the start.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 侧滑删除
     *
     * @param viewHolder 当前 view holder
     * @param swipe      方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipe) {
        // Fixed rows cannot be swiped, since their flags are 0; this check is a guard only.
        if (isViewCreateByAdapter(viewHolder)) {
            return;
        }

        adapter.onItemSwiped(viewHolder);
    }

    /**
     * 是否 view 为添加
     *
     * @param viewHolder viewHolder
     * @return 是否添加
     */
    private boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder) {
        // These four are the view types BaseQuickAdapter uses for rows it adds itself rather than
        // rows built from list data.
        int viewType = viewHolder.getItemViewType();
        return viewType == BaseQuickAdapter.EMPTY_VIEW
                || viewType == BaseQuickAdapter.FOOTER_VIEW
                || viewType == BaseQuickAdapter.HEADER_VIEW
                || viewType == BaseQuickAdapter.LOADING_VIEW;
    }

}
