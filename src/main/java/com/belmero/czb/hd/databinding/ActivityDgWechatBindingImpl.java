/*
 * Builds ActivityDgWechatBinding from the inflated root, including a nested header binding, and
 * keeps that header in step with this binding. mapBindings fills a 7-slot array: the root
 * GridLayout at 0, a LinearLayout at 1 that holds the included header, the header's binding at 2
 * and four mapped views at 3 to 6. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the header as well, and a header change with field id 0 sets bit
 * 0 of the dirty flag.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDgWechatBindingImpl extends ActivityDgWechatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots in all. Inside the view at slot 1, the item_dg_wechat_header layout is
        // included, and its binding goes into slot 2. The last array holds that layout's resource
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_dg_wechat_header"},
            new int[] {2},
            new int[] {R.layout.item_dg_wechat_header});
        sViewsWithIds = new SparseIntArray();
        // rv_sale_data at slot 3 becomes listView, and search_et at slot 4 becomes searchInput.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.rv_sale_data, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.search_et, 4);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.text_view2, 5);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.text_view3, 6);
    }
    // views
    @NonNull
    private final android.widget.GridLayout rootRelativeLayout2;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityDgWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDgWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 allows one observed field; onFieldChange treats local id 0 as the header.
        super(bindingComponent, root, 1
            , (com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootRelativeLayout2 = (android.widget.GridLayout) bindings[0];
        this.rootRelativeLayout2.setTag(null);
        // Slot 1 is the LinearLayout into which the header layout is included; its tag is cleared
        // like the root's.
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; the header gets its own invalidateAll so its
                // views are rebound too.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller waiting on this binding
        // also waits for the header.
        if (header.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChanged((com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderBindingChanged(com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding ViewHeaderBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true; any other id returns false, which tells
            // the base class nothing changed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Runs the header's pending bindings after this binding's flags are cleared.
        executeBindingsOn(header);
    }
    // dirty flag: bit 0 (0x1L) header changed, bit 1 (0x2L) everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
