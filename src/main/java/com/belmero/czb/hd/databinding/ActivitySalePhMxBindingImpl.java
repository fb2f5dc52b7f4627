/*
 * Binds the screen's layout to view fields, with no variables or expressions. A static table maps
 * nine view ids to slots 1 to 9, and the public constructor has the library's mapBindings fill a
 * 10-slot array from the root view. The private constructor then hands slots 1 to 9 to the parent
 * as typed views. The dirty-flag methods only record and clear an invalidate-all bit, so each
 * rebind pass finds nothing to set.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.DrawableCenterTextView;

public class ActivitySalePhMxBindingImpl extends ActivitySalePhMxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its array slot. R and com.belmero.czb.hd.R name the same imported
        // class, so the mixed spellings map ids the same way. Every slot must stay below 10, the
        // array length passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_sale_data, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ll_cashier, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ll_doc_type, 4);
        sViewsWithIds.put(R.id.bottom_left_view, 5);
        sViewsWithIds.put(R.id.footer_label, 6);
        sViewsWithIds.put(R.id.footer_value, 7);
        sViewsWithIds.put(R.id.tv_weight_total, 8);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ll_salesman, 9);
    }
    @NonNull
    private final android.widget.GridLayout mboundView0;

    public ActivitySalePhMxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySalePhMxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and this layout watches none. The casts
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ClearEditText) bindings[2]
            , (DrawableCenterTextView) bindings[3]
            , (DrawableCenterTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (DrawableCenterTextView) bindings[9]
            );
        // Slot 0 holds the root, and the cast throws ClassCastException if the layout's root is
        // not a GridLayout. Clearing its tag and then calling setRootTag lets the library find
        // this binding from the root view.
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first frame runs executeBindings once.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
