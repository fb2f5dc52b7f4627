/*
 * Connects the supply revise layout's views to its binding base class. mapBindings gathers them by
 * id into a 14-slot array, and the constructor passes slots 2 to 13 in ascending order to the
 * base, keeps the root and content layout, and marks itself dirty. The binding has no observed
 * fields, so mDirtyFlags alone tracks pending work: invalidateAll sets it to 0x1 and requests a
 * rebind, and executeBindings clears it without binding any values.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupplyReviseBindingImpl extends ActivitySupplyReviseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each key maps to its slot in the bindings array; slots 0 and 1 are the root and the
        // content layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Trace: btn_cancel in slot 2 becomes the first view argument. Because slots 2 to 13 are
        // passed in ascending order, a new id added here also needs an argument at the matching
        // position in the super call.
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_title, 3);
        // et_plate_no and et_phone_num, slots 4 and 5, are both ClearEditText, so only their order
        // in the super call decides which field gets which view.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.et_plate_no, 4);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.et_phone_num, 5);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_bill_code_and_label, 6);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_document_date, 7);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_supplier_name, 8);
        // ph_rv_products is slot 9, the only RecyclerView, passed eighth.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ph_rv_products, 9);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_product_count, 10);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_count, 11);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_weight, 12);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_money, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivitySupplyReviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyReviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The view arguments are positional, in the order the base class
        // takes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[4]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 1 has no id entry; mapBindings finds it by its tag, which is cleared next, and the
        // cast requires a RelativeLayout.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass once every field is assigned.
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
            // True until executeBindings zeroes the flags.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is all the pass does, so hasPendingBindings turns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
