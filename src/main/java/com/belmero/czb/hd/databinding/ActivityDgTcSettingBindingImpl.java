/*
 * Builds ActivityDgTcSettingBinding from the inflated root by mapping four view ids to slots 1 to
 * 4 of a 5-slot array, with slot 0 as the root GridLayout. The constructor then schedules one
 * binding pass. The dirty flag, set by invalidateAll and cleared by executeBindings, is the only
 * state, and no view value is ever set.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDgTcSettingBindingImpl extends ActivityDgTcSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids do not all match the field names: view_swipe_refresh at slot 1 becomes
        // refreshLayout, and rv_sale_data at slot 4 becomes listView2.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.view_swipe_refresh, 1);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.search_input, 2);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.list_view1, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.rv_sale_data, 4);
    }
    // views
    @NonNull
    private final android.widget.GridLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgTcSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root and the four views the screen reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDgTcSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.GridLayout) bindings[0];
        // Cleared once the array is built; setRootTag then ties the root to this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing here ends the pending state that invalidateAll started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
