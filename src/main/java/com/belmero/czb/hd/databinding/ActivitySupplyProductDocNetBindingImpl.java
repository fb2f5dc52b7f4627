/*
 * Connects the supply product doc net layout's views to the fields of its binding base class.
 * mapBindings collects the views into an 18-slot array by id, and the constructor casts fifteen of
 * them, in the base class's parameter order, into the super call. It keeps the root and content
 * layout as private fields and marks itself dirty. No field is observed, so mDirtyFlags alone
 * tracks pending work: invalidateAll sets it to 0x1 and requests a rebind, and executeBindings
 * clears it without binding any values.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupplyProductDocNetBindingImpl extends ActivitySupplyProductDocNetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings slot mapBindings fills with that view; slots 0 and 1 hold
        // the root and the content LinearLayout. The highest slot, 17, is why the array has 18
        // entries.
        sViewsWithIds.put(R.id.filter_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.btnInsertDate, 6);
        sViewsWithIds.put(R.id.btnPositive, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
        sViewsWithIds.put(R.id.btnNegative, 9);
        // Trace: tv_doc_type maps to slot 10, which is passed ninth and cast to
        // DrawableCenterTextView.
        sViewsWithIds.put(R.id.tv_doc_type, 10);
        sViewsWithIds.put(R.id.view_swipe_refresh, 11);
        sViewsWithIds.put(R.id.rv_sale_data, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bottom_left_view, 14);
        sViewsWithIds.put(R.id.footer_label, 15);
        sViewsWithIds.put(R.id.tv_weight_total, 16);
        sViewsWithIds.put(R.id.footer_value, 17);
    }
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivitySupplyProductDocNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must exceed the highest slot in sViewsWithIds, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyProductDocNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The fifteen view arguments are positional. Swapping two of the same
        // type would not fail the cast and would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.belmero.czb.hd.core.ui.DrawableCenterTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 1 is not in sViewsWithIds; mapBindings finds this view by its tag, which is cleared
        // next, and the cast requires a LinearLayout there.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes after every field is set; it sets the flags to 0x1 and schedules a pass.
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
            // True from construction until executeBindings clears the flags.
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
            // Clearing the flags under the lock is all the pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
