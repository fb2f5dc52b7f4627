package com.belmero.czb.hd.core.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * description: 多布局列表适配器; each item's type picks the row layout registered with addItemType.
 */
public abstract class ByBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends ByBaseQuickAdapter<T, K> {

    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    public ByBaseMultiItemQuickAdapter(BaseActivity context, @Nullable List<T> data) {
        super(context, data);
    }

    public ByBaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : TYPE_NOT_FOUND;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType, TYPE_NOT_FOUND);
        if (layoutResId == TYPE_NOT_FOUND) {
            throw new IllegalStateException("no layout added with addItemType for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
