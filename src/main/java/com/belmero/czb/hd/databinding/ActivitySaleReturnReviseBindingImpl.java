/*
 * Binds the sale return revise screen's layout, whose root is a GridLayout, with no variables. Its
 * 25 ids map to slots 1 to 25 of a 26-slot array filled by mapBindings, and the private
 * constructor hands those slots, typed, to the parent. Slots 24 and 25 hold LinearLayouts for the
 * bottom_bar and top_bar ids. The dirty-flag methods record one invalidate-all bit that each
 * rebind pass clears, with nothing else to set.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class ActivitySaleReturnReviseBindingImpl extends ActivitySaleReturnReviseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R and the fully named com.belmero.czb.hd.R are the same imported class, so the two
        // spellings map ids the same way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.count_text, 2);
        sViewsWithIds.put(R.id.tv_doc_time, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.rv_shop_cart, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.rl_vip_info, 7);
        sViewsWithIds.put(R.id.tv_cart_total, 8);
        sViewsWithIds.put(R.id.footer_label, 9);
        sViewsWithIds.put(R.id.btn_revise_sale_return_submit, 10);
        sViewsWithIds.put(R.id.cl_customer, 11);
        sViewsWithIds.put(R.id.iv_vip_clear, 12);
        sViewsWithIds.put(R.id.tv_vip_name, 13);
        sViewsWithIds.put(R.id.tv_vip_bought_times, 14);
        sViewsWithIds.put(R.id.clear_btn, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
        sViewsWithIds.put(R.id.drag_recycler, 17);
        sViewsWithIds.put(R.id.iv_vip_icon, 18);
        sViewsWithIds.put(R.id.iv_vip_state, 19);
        sViewsWithIds.put(R.id.empty_text, 20);
        sViewsWithIds.put(R.id.rv_product, 21);
        sViewsWithIds.put(R.id.ib_search, 22);
        sViewsWithIds.put(R.id.et_name, 23);
        // Slots 24 to 25: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.bottom_bar, 24);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.top_bar, 25);
    }
    @NonNull
    private final android.widget.GridLayout mboundView0;

    public ActivitySaleReturnReviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot (23). Adding an id'd view means a new entry above
        // and a larger count.
        // With slots 24 to 25 added for views read under names of their own, the array holds 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySaleReturnReviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments run in the parent constructor's order,
        // not slot order: slot 3 (tv_doc_time) is fifth and slot 2 (count_text) is twentieth.
        // Reordering same-typed TextView slots would still compile yet bind the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (Button) bindings[10]
            , (ImageView) bindings[15]
            , (TextView) bindings[3]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[12]
            , (View) bindings[4]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[17]
            , (FloatingActionButton) bindings[22]
            , (ClearTextView) bindings[23]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[5]
            , (View) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            );
        // The cast throws ClassCastException if the layout's root is another type. Clearing its
        // tag and then calling setRootTag ties the root view to this binding.
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the invalidate-all bit set, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them; 0x1 is the
                // only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, including the all-ones start value before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true comes back for every id.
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
        // Reading and zeroing under the same lock as invalidateAll keeps a concurrent invalidation
        // from landing between the two steps.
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
