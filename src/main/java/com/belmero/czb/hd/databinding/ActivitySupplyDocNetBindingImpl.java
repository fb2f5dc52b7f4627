/*
 * Connects the supply doc net layout's views, found by id into an 8-slot array, to the binding
 * base class, whose constructor stores the search field under two names. The layout has no
 * observed fields, so mDirtyFlags is the only state. invalidateAll sets it to 0x1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears it without
 * touching any view.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupplyDocNetBindingImpl extends ActivitySupplyDocNetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each key maps to its slot in the bindings array; slots 0 and 1 are the root and the
        // content layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 follow the order of the base constructor's view parameters, so bindings[2]
        // through bindings[7] pass straight through in the super call.
        sViewsWithIds.put(R.id.rv_sale_data, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.employee_tv, 4);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.stat_tv, 5);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.title_tv, 6);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.type_tv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySupplyDocNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyDocNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in onFieldChange. Trace:
        // R.id.searchEditText maps to slot 3, is cast to ClearEditText, and the base stores that
        // one view in both searchEditText and kwEt.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
            // Taking and zeroing the flags under the lock is the whole pass, and
            // hasPendingBindings then returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
