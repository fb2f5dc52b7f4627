package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the Wechat layout and drives the included header binding along with its own pass.
 */
public class ActivityDgWechatBindingImpl extends ActivityDgWechatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots in all. Inside the view at slot 1, the item_dg_wechat_header layout is
        // included, and its binding goes into slot 2. The last array holds that layout's resource
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"item_dg_wechat_header"},
            new int[] {2},
            new int[] {2131493187});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 are the root, the inner layout and the
        // header.
        sViewsWithIds.put(2131297443, 3);
        sViewsWithIds.put(2131296426, 4);
        sViewsWithIds.put(2131297454, 5);
        sViewsWithIds.put(2131297035, 6);
        sViewsWithIds.put(2131296961, 7);
        sViewsWithIds.put(2131297448, 8);
        sViewsWithIds.put(2131297442, 9);
        sViewsWithIds.put(2131297210, 10);
        sViewsWithIds.put(2131297234, 11);
        sViewsWithIds.put(2131296452, 12);
        sViewsWithIds.put(2131297477, 13);
        sViewsWithIds.put(2131297466, 14);
        // Slots 15 to 17: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.list_view, 15);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.text_view2, 16);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.text_view3, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout2;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityDgWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With slots 15 to 17 added for views read under names of their own, the array holds 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDgWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched field: header.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootRelativeLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout2.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing the all-ones start value. header is
                // invalidated too, so its views are bound on the first pass.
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
        // A pending change in header alone counts as pending for this binding.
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
        // Forwarded so that header uses the same owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is header, the only watched field, so no other id reaches here.
                return onHeaderBindingChanged((com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderBindingChanged(com.belmero.czb.hd.databinding.ItemDgWechatHeaderBinding ViewHeaderBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the header bit. Any other id is reported as unhandled.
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
        // Runs header's pending bindings as part of this pass. The dirty bits are cleared, but
        // nothing here reads them.
        executeBindingsOn(header);
    }
    // dirty flag: bit 0 (0x1L) header changed, bit 1 (0x2L) everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
