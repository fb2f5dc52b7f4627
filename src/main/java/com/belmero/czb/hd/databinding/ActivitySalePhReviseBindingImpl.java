/*
 * Binds the revise screen's layout, which includes layout_loading_or_error, and keeps that
 * included binding in step with this one. The static tables place the include in slot 2 under the
 * root and 18 id'd views in slots 3 to 20. The constructor fills a 21-slot array and passes typed
 * views to the parent. The include is the one observed local field (index 0), and its change
 * notices set dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it, so a rebind here also runs the include's pending bindings.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.BR;

public class ActivitySalePhReviseBindingImpl extends ActivitySalePhReviseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include's parent is slot 0, the root. The included layout's binding object goes into
        // slot 2, which the constructor casts to LayoutLoadingOrErrorBinding. The size 21 given to
        // IncludedLayouts matches the array length the constructor passes to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_or_error"},
            new int[] {2},
            new int[] {com.belmero.czb.hd.R.layout.layout_loading_or_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.tv_doc_time, 6);
        sViewsWithIds.put(R.id.tv_doc_pay, 7);
        sViewsWithIds.put(R.id.rv_sale_data, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.remark_btn, 11);
        sViewsWithIds.put(R.id.tv_doc_employee, 12);
        sViewsWithIds.put(R.id.tv_doc_money, 13);
        sViewsWithIds.put(R.id.tv_doc_remark, 14);
        // Slots 15 to 20: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.count_weight_tv, 15);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.money_tv, 16);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.remark_content_tv, 17);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.remark_tv, 18);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.time_code_tv, 19);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.vip_employee_tv, 20);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivitySalePhReviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must equal the IncludedLayouts size and exceed the highest slot (14).
        // With slots 15 to 20 added for views read under names of their own, the array holds 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySalePhReviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Index 0 of that table is the included
        // binding, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (LayoutLoadingOrErrorBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (Button) bindings[10]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is a LinearLayout with no entry in the id table; it is kept privately so its tag
        // can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. Bit 0x1 belongs to the include, so the
                // include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        loadingOrErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the include still has work, even when this binding's
        // own flags are zero.
        if (loadingOrErrorBinding.hasPendingBindings()) {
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
        // Passed down so the include observes with the same owner as this binding.
        loadingOrErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingOrError((com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingOrError(com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding LoadingOrError, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the
        // library schedule a rebind. Any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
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
        // The captured flags drive no expression here; the step that matters is running the
        // include's pending bindings within this pass.
        executeBindingsOn(loadingOrErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingOrError
        flag 1 (0x2L): null
    flag mapping end*/
}
