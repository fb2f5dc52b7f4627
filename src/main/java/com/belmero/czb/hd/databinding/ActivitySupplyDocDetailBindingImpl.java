/*
 * Connects the supply doc detail layout's views to the fields of its binding base class and keeps
 * one included loading-or-error binding in step with it. When the binding is built, mapBindings
 * fills a 31-slot array using the include table and id table below. The constructor then casts
 * each slot into place, and invalidateAll marks everything dirty and asks for a rebind. Dirty
 * state lives in mDirtyFlags, guarded by this object's lock: invalidateAll sets bit 0x2 and a
 * change reported for the loading layout sets bit 0x1. executeBindings clears the flags and then
 * runs the included binding's own pending work.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupplyDocDetailBindingImpl extends ActivitySupplyDocDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 31-slot bindings array. The one include entry says the root in slot 0
        // holds a layout_loading_or_error include whose binding goes to slot 2; that binding
        // reaches the base constructor as the eleventh view argument.
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludedLayouts.setIncludes(0, 
            new String[] {"layout_loading_or_error"},
            new int[] {2},
            new int[] {R.layout.layout_loading_or_error});
        // Maps each view id to the slot mapBindings fills with that view, so a view found with one
        // of these ids lands at bindings[slot]. Slots 0 to 2 are not filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.tv_doc_time, 6);
        sViewsWithIds.put(R.id.rv_sale_data, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.tv_anti, 9);
        sViewsWithIds.put(R.id.btn_revise_doc, 10);
        sViewsWithIds.put(R.id.print, 11);
        sViewsWithIds.put(R.id.tv_doc_pay, 12);
        sViewsWithIds.put(R.id.tv_doc_code, 13);
        sViewsWithIds.put(R.id.tv_doc_state, 14);
        sViewsWithIds.put(R.id.tv_doc_employee, 15);
        sViewsWithIds.put(R.id.tv_doc_money, 16);
        sViewsWithIds.put(R.id.tv_doc_pay_mode, 17);
        sViewsWithIds.put(R.id.tv_doc_remark, 18);
        // Slots 19 to 30: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ib_cancel, 19);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ib_modify, 20);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ib_print, 21);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_basket, 22);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_count, 23);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_date, 24);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_money, 25);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_pay_mode, 26);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_remark, 27);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_supplier, 28);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_title, 29);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivitySupplyDocDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With slots 19 to 30 added for views read under names of their own, the array holds 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyDocDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0, the only id onFieldChange handles. Trace:
        // R.id.tv_anti maps to slot 9, which is passed first and cast to Button; a view of another
        // type in that slot would throw ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // mapBindings found this view by its tag, and the tag is cleared once the view is held in
        // a field.
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after super has set every field, because invalidateAll touches loadingLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a 0x1 bit left by an earlier loading layout change
                // is replaced; the flags stay nonzero either way.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on so the included layout rebinds as well.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock; the included binding is asked only if
            // they are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included layout uses the same lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading layout; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingLayoutChanged((com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingLayoutChanged(com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBinding LoadingLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties this binding. For example, a change after invalidateAll
            // leaves the flags at 0x2 | 0x1 = 0x3. Other field ids return false and leave the
            // flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step, so a change that arrives while
            // bindings run sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; no view of this layout gets a value here.
        executeBindingsOn(loadingLayout);
    }
}
