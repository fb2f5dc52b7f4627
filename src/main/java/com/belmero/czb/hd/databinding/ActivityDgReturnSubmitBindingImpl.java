package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

/**
 * Binds the return-submit layout. It finds the views once and passes them to the superclass. After
 * that it has no variables or watched fields, so each pass only clears the dirty flags.
 */
public class ActivityDgReturnSubmitBindingImpl extends ActivityDgReturnSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the array mapBindings fills. Slot 0
        // is the root and has no entry. Each slot number must match the index cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297443, 1);
        sViewsWithIds.put(2131296426, 2);
        sViewsWithIds.put(2131297454, 3);
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131297096, 5);
        sViewsWithIds.put(2131297086, 6);
        sViewsWithIds.put(2131297085, 7);
        sViewsWithIds.put(2131297082, 8);
        sViewsWithIds.put(2131297084, 9);
        sViewsWithIds.put(2131297083, 10);
        sViewsWithIds.put(2131297087, 11);
        sViewsWithIds.put(2131296964, 12);
        sViewsWithIds.put(2131296524, 13);
        sViewsWithIds.put(2131297057, 14);
        sViewsWithIds.put(2131296452, 15);
        sViewsWithIds.put(2131297470, 16);
        // This key comes from the material library's R class rather than a literal, so it takes
        // whatever value that library gives the id named layout.
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(2131297471, 18);
        sViewsWithIds.put(2131297101, 19);
        sViewsWithIds.put(2131296956, 20);
        sViewsWithIds.put(2131296827, 21);
        sViewsWithIds.put(2131297094, 22);
        sViewsWithIds.put(2131297105, 23);
        sViewsWithIds.put(2131297099, 24);
        sViewsWithIds.put(2131297095, 25);
        sViewsWithIds.put(2131297106, 26);
        sViewsWithIds.put(2131297100, 27);
        sViewsWithIds.put(2131297236, 28);
        sViewsWithIds.put(2131296828, 29);
        sViewsWithIds.put(2131296965, 30);
        sViewsWithIds.put(2131296967, 31);
        sViewsWithIds.put(2131296819, 32);
        sViewsWithIds.put(2131296820, 33);
        // Slots 34 to 47: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_five, 34);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_four, 35);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_one, 36);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_three, 37);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.check_box_two, 38);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.detail_one_text, 39);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.detail_two_text, 40);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.footer_label, 41);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_one_text, 42);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.quantity_input, 43);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.right_container, 44);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.summary_text, 45);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.total_text, 46);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.unit_text, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgReturnSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root in slot 0 plus slots 1 to 33 from the table above.
        // With slots 34 to 47 added for views read under names of their own, the array holds 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityDgReturnSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Swapping
        // two casts of the same type still compiles but wires the wrong view. The 0 means no
        // watched fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[32]
            , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[8]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[10]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[9]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[7]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[6]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.EditText) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view once the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single invalidate bit and schedules the
        // first pass.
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
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so a change is never reported.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so an invalidateAll from another thread
            // is not wiped out before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
