package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the TcSetting layout. It has no variables or watched fields, only the first-pass flag.
 */
public class ActivityDgTcSettingBindingImpl extends ActivityDgTcSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no id entry and are found by their tags, so numbering here starts at
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297443, 2);
        sViewsWithIds.put(2131296426, 3);
        sViewsWithIds.put(2131297454, 4);
        sViewsWithIds.put(2131297448, 5);
        sViewsWithIds.put(2131297449, 6);
        sViewsWithIds.put(2131297196, 7);
        sViewsWithIds.put(2131297197, 8);
        sViewsWithIds.put(2131296379, 9);
        sViewsWithIds.put(2131297210, 10);
        sViewsWithIds.put(2131297234, 11);
        // Slots 12 to 13: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.list_view1, 12);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.list_view2, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgTcSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the inner LinearLayout, and the ids in slots 2 to 11.
        // With slots 12 to 13 added for views read under names of their own, the array holds 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDgTcSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept in its own field because the superclass has no parameter for it. Its tag is cleared
        // like the root's.
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 so the first pass is scheduled and reported as pending.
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
        boolean variableSet = true;
            // Reports every id as set and stores nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state; there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
