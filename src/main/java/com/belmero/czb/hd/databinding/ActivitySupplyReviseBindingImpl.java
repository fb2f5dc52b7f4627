package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the supply revise layout. It has no includes and no observed fields, so binding only
 * clears the flags.
 */
public class ActivitySupplyReviseBindingImpl extends ActivitySupplyReviseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each key maps to its slot in the bindings array. Slots run from 2 to 23 and must stay
        // below the 24 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296771, 2);
        sViewsWithIds.put(2131297464, 3);
        sViewsWithIds.put(2131296426, 4);
        sViewsWithIds.put(2131297454, 5);
        sViewsWithIds.put(2131296614, 6);
        sViewsWithIds.put(2131297443, 7);
        sViewsWithIds.put(2131297508, 8);
        sViewsWithIds.put(2131297368, 9);
        sViewsWithIds.put(2131297498, 10);
        sViewsWithIds.put(2131297496, 11);
        sViewsWithIds.put(2131297228, 12);
        sViewsWithIds.put(2131297497, 13);
        sViewsWithIds.put(2131296671, 14);
        sViewsWithIds.put(2131297234, 15);
        sViewsWithIds.put(2131297342, 16);
        sViewsWithIds.put(2131297477, 17);
        sViewsWithIds.put(2131297468, 18);
        sViewsWithIds.put(2131297482, 19);
        sViewsWithIds.put(2131297471, 20);
        sViewsWithIds.put(2131296452, 21);
        sViewsWithIds.put(2131296462, 22);
        sViewsWithIds.put(2131297356, 23);
        // Slots 24 to 45: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.btn_submit, 24);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.et_phone_num, 25);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.et_plate_no, 26);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.fl_car_no, 27);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.fl_date, 28);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.fl_phone, 29);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.fl_supplier, 30);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.ph_rv_products, 31);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.rv_list, 32);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_bill_code_and_label, 33);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_bill_date, 34);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_count, 35);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_document_date, 36);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_item_count, 37);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_money, 38);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_product_count, 39);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_supplier_name, 40);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_title, 41);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_count, 42);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_money, 43);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_total_weight, 44);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.tv_weight, 45);
    }
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * All bits set, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySupplyReviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With slots 24 to 45 added for views read under names of their own, the array holds 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyReviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The 22 view arguments are positional. Slot 2 is cast only to View,
        // and same-typed arguments would swap silently if reordered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.belmero.czb.hd.core.ui.CustomHintTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[11]
            , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[25]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[26]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            );
        // Slots 0 and 1 are kept only in this class. Their tags are cleared after mapBindings has
        // used them.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view. invalidateAll then schedules the first bind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock so a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
