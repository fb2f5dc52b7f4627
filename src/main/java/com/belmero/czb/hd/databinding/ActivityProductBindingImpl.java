/*
 * Binds the product screen layout, which includes a product info header layout that has its own
 * binding. The static tables tell mapBindings where the header goes and which ids fill which
 * slots. The constructor passes the header binding, two lists, the refresh layout and the search
 * views to the parent. Invalidation, pending checks, the lifecycle owner and rebinding are each
 * forwarded to the header, and a change reported by the header marks this binding dirty.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProductBindingImpl extends ActivityProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has sixteen entries, one per slot; setIncludes says the header layout is
        // included inside the view in slot 1, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_product_info_header"},
            new int[] {2},
             new int[] {R.layout.item_product_info_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_add_text, 6);
        sViewsWithIds.put(R.id.g6, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.tv_doc_type, 9);
        sViewsWithIds.put(R.id.drag_view, 10);
        sViewsWithIds.put(R.id.drag_recycler, 12);
        sViewsWithIds.put(R.id.addText, 13);
        sViewsWithIds.put(R.id.view_swipe_refresh, 14);
        sViewsWithIds.put(R.id.rv_sale_data, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the header is observed as local field 0, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.belmero.czb.hd.databinding.ItemProductInfoHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.belmero.czb.hd.core.ui.DrawableCenterTextView) bindings[9]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, leaving bit 0x1 for header changes; the header is
                // invalidated as well, so it also rebinds.
                mDirtyFlags = 0x2L;
        }
        headerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // zero.
        if (headerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on keeps the header's owner in step with this binding's owner.
        headerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInfo((com.belmero.czb.hd.databinding.ItemProductInfoHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInfo(com.belmero.czb.hd.databinding.ItemProductInfoHeaderBinding HeaderInfo, int fieldId) {
        // 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // The copied bits are not used afterwards; the only work done is running the header's
        // pending bindings through executeBindingsOn.
        executeBindingsOn(headerInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
