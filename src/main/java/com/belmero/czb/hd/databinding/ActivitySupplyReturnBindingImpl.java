/*
 * Connects the supply return layout's views to its binding base class. mapBindings collects them
 * by id into a 27-slot array, and the constructor casts 25 of them, reordered to the base class's
 * parameter order, and keeps the root and content layout for itself. The binding has no observed
 * fields, so mDirtyFlags alone tracks pending work: invalidateAll sets it to 0x1 and schedules a
 * rebind, and executeBindings clears it without changing any view.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupplyReturnBindingImpl extends ActivitySupplyReturnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here do not follow the order of the base constructor's parameters; the super call
        // reorders them. The highest slot, 26, sets the array size of 27.
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.footer_container, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.select_all_check_box, 6);
        sViewsWithIds.put(R.id.btnInsertDate, 7);
        sViewsWithIds.put(R.id.sz_choose_date_button, 8);
        sViewsWithIds.put(R.id.filter_layout, 9);
        sViewsWithIds.put(R.id.searchBtn, 10);
        sViewsWithIds.put(R.id.last, 11);
        sViewsWithIds.put(R.id.recentSupplierBtn, 12);
        sViewsWithIds.put(R.id.btn_select_count, 13);
        // et_transfer_no (slot 14) and et_transfer_remark (slot 16) are both CustomHintEditText
        // and are passed 22nd and 23rd; swapping those two arguments would still cast and would
        // swap the fields.
        sViewsWithIds.put(R.id.et_transfer_no, 14);
        sViewsWithIds.put(R.id.btn_finish, 15);
        sViewsWithIds.put(R.id.et_transfer_remark, 16);
        sViewsWithIds.put(R.id.supplyDocBtn, 17);
        sViewsWithIds.put(R.id.rv_sale_data, 18);
        sViewsWithIds.put(R.id.bottom_bar, 19);
        sViewsWithIds.put(R.id.bottom_left_view, 20);
        sViewsWithIds.put(R.id.footer_label, 21);
        sViewsWithIds.put(R.id.tv_weight_total, 22);
        sViewsWithIds.put(R.id.footer_value, 23);
        sViewsWithIds.put(R.id.bottom_layout, 24);
        sViewsWithIds.put(R.id.btn_revise_sale_return_submit, 25);
        // btn_cancel takes slot 26, which reaches the base as the tenth argument, cast to
        // TextView.
        sViewsWithIds.put(R.id.btn_cancel, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivitySupplyReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange has no cases. Each slot is cast to its parameter's
        // type; the view with R.id.last (slot 11) must be a CustomHintTextView or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (com.belmero.czb.hd.core.ui.CustomHintTextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[14]
            , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 1 has no id entry and is found by its tag; the cast requires a RelativeLayout
        // there.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, leaving the flags at 0x1 and a pass scheduled.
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
            // Nonzero from construction until the first executeBindings.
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
            // Taking and zeroing the flags in one locked step is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
