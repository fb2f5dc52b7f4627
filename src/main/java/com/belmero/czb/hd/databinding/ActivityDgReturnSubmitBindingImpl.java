/*
 * Holds typed references to the views of a return-submit screen and tracks whether a binding pass
 * is pending, without writing any view value. The static table gives each view id a slot. The
 * public constructor has mapBindings fill an 18-slot array from the inflated root. The private
 * constructor passes slots 1 to 17 to the base class in order and keeps slot 0 as the root. The
 * dirty flag starts as all ones, becomes 1 in invalidateAll and 0 in executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

public class ActivityDgReturnSubmitBindingImpl extends ActivityDgReturnSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // ids take 1 to 17. For example, R.id.keyboard_view gets slot 10, and the private
        // constructor casts bindings[10] to MyKeyBoardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_five, 1);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_four, 2);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_one, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_three, 4);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_two, 5);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.detail_one_text, 6);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.detail_two_text, 7);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.first_input, 8);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.footer_label, 9);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.keyboard_view, 10);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_one_text, 11);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.quantity_input, 12);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.right_container, 13);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.second_input, 14);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.summary_text, 15);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.total_text, 16);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.unit_text, 17);
    }
    // views
    @NonNull
    private final android.widget.GridLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgReturnSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array length: the root plus 17 ids. A listed id that is not found in the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDgReturnSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot and the order of the base
        // constructor's parameters. Otherwise a view lands in the wrong field or a
        // ClassCastException is thrown. The 0 is the count of observed fields, so onFieldChange
        // never receives a case.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.GridLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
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
        // Returns true for any id and value and keeps nothing.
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
        // Reading and zeroing under the same lock as invalidateAll means a concurrent invalidate
        // is either taken here or left pending; no view is written from the flags read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
