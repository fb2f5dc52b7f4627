/*
 * Fills the fields declared in ActivityDgSubmitBinding from a 21-slot array that mapBindings
 * builds from the inflated root, and tracks a pending binding pass with one dirty flag. Slot 0 is
 * the root GridLayout, and slots 1 to 20 follow the id table below, which must stay in step with
 * the cast list in the private constructor. Nothing is observed and no view value is set;
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the flag.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

public class ActivityDgSubmitBindingImpl extends ActivityDgSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of ActivityDgSubmitBinding's constructor parameters.
        // Tracing one: R.id.input_field2 is put at 8, bindings[8] is cast to EditText, and as the
        // eighth view argument it is stored in inputField2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box1, 1);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box2, 2);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box3, 3);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box4, 4);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box5, 5);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.content_layout4, 6);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field1, 7);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field2, 8);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field3, 9);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.keyboard_view, 10);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view1, 11);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view2, 12);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view3, 13);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.subtitle_view, 14);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view1, 15);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view2, 16);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view3, 17);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view5, 18);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view6, 19);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view8, 20);
    }
    // views
    @NonNull
    private final android.widget.GridLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the 20 ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDgSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout's view at that slot is of another type,
        // for example a plain CheckBox where DrawableCenterCheckBox is expected at slots 1 to 5.
        super(bindingComponent, root, 0
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[1]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[2]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[3]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[4]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (android.widget.GridLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones flag into 0x1 and requests the first pass.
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
        // Any nonzero flag counts as pending; with no child bindings there is nothing else to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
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
        // Swaps the flag to 0 under the lock, so after this call hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
