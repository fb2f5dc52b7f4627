/*
 * Binds the sale return screen's layout, with no variables. Its 26 ids map to slots 1 to 26 of a
 * 27-slot array that mapBindings fills from the root. The private constructor casts each slot to
 * its view type and hands the views to the parent in the parent's parameter order, which differs
 * from slot order. The remaining methods keep a single invalidate-all bit that executeBindings
 * clears without applying anything.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmero.czb.hd.core.ui.ClearTextView;

public class ActivitySaleReturnBindingImpl extends ActivitySaleReturnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must stay below 27, the array length passed in the constructor. A new
        // entry needs a free slot and a larger length.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.select_all_check_box, 2);
        sViewsWithIds.put(R.id.btnInsertDate, 3);
        sViewsWithIds.put(R.id.sz_choose_date_button, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.rv_shop_cart, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.rl_vip_info, 8);
        sViewsWithIds.put(R.id.tv_cart_total, 9);
        sViewsWithIds.put(R.id.footer_label, 10);
        sViewsWithIds.put(R.id.btn_revise_sale_return_submit, 11);
        sViewsWithIds.put(R.id.cl_customer, 12);
        sViewsWithIds.put(R.id.iv_vip_clear, 13);
        sViewsWithIds.put(R.id.tv_vip_name, 14);
        sViewsWithIds.put(R.id.tv_vip_bought_times, 15);
        sViewsWithIds.put(R.id.clear_btn, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.drag_recycler, 18);
        sViewsWithIds.put(R.id.iv_vip_icon, 19);
        sViewsWithIds.put(R.id.iv_vip_state, 20);
        sViewsWithIds.put(R.id.empty_text, 21);
        sViewsWithIds.put(R.id.rv_product, 22);
        sViewsWithIds.put(R.id.ib_search, 23);
        sViewsWithIds.put(R.id.et_name, 24);
        // Slots 25 and 26: the type list's scroll indicators, which the scroll listener reads.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.bottom_indicator, 25);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.top_indicator, 26);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySaleReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySaleReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example, slot 22
        // (rv_product) comes eleventh. Swapping same-typed neighbours, such as the RecyclerView
        // slots, would still compile yet bind the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[7]
            , (Button) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (CheckBox) bindings[2]
            , (ImageView) bindings[13]
            , (View) bindings[5]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[18]
            , (FloatingActionButton) bindings[23]
            , (ClearTextView) bindings[24]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[6]
            , (View) bindings[21]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (View) bindings[25]
            , (View) bindings[26]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared and the root is tagged with this
        // binding, so the library can look the binding up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 and requesting a rebind schedules one executeBindings pass; with no
        // expressions, that pass only clears the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is accepted and discarded; the result is true in each case.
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
        // The lock makes the read and reset of the flags one step, so an invalidateAll on another
        // thread cannot slip between them.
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
