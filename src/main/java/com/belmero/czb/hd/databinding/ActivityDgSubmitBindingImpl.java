package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

/**
 * Wires the submit layout into ActivityDgSubmitBinding. It has no variables, so after construction
 * it only tracks whether the first pass is still pending.
 */
public class ActivityDgSubmitBindingImpl extends ActivityDgSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are array slots; the root takes slot 0 without an
        // entry. Compared with the return-submit table, ids 2131296753 and 2131296756 are extra
        // (slots 14 and 34). That shifts most of the later slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297443, 1);
        sViewsWithIds.put(2131296426, 2);
        sViewsWithIds.put(2131297454, 3);
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131297096, 5);
        sViewsWithIds.put(2131297085, 6);
        sViewsWithIds.put(2131297082, 7);
        sViewsWithIds.put(2131297086, 8);
        sViewsWithIds.put(2131297084, 9);
        sViewsWithIds.put(2131297083, 10);
        sViewsWithIds.put(2131297087, 11);
        sViewsWithIds.put(2131296964, 12);
        sViewsWithIds.put(2131296524, 13);
        sViewsWithIds.put(2131296753, 14);
        sViewsWithIds.put(2131297057, 15);
        sViewsWithIds.put(2131296452, 16);
        sViewsWithIds.put(2131297470, 17);
        // This key comes from the material library's R class, so it is whatever that library
        // assigns to the id named layout.
        sViewsWithIds.put(R.id.layout, 18);
        sViewsWithIds.put(2131297478, 19);
        sViewsWithIds.put(2131297471, 20);
        sViewsWithIds.put(2131297101, 21);
        sViewsWithIds.put(2131296956, 22);
        sViewsWithIds.put(2131296827, 23);
        sViewsWithIds.put(2131297094, 24);
        sViewsWithIds.put(2131297105, 25);
        sViewsWithIds.put(2131297099, 26);
        sViewsWithIds.put(2131297095, 27);
        sViewsWithIds.put(2131297106, 28);
        sViewsWithIds.put(2131297100, 29);
        sViewsWithIds.put(2131297236, 30);
        sViewsWithIds.put(2131296828, 31);
        sViewsWithIds.put(2131296965, 32);
        sViewsWithIds.put(2131296967, 33);
        sViewsWithIds.put(2131296756, 34);
        sViewsWithIds.put(2131296819, 35);
        sViewsWithIds.put(2131296820, 36);
        // Slots 37 to 50: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.content_layout4, 37);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field1, 38);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field2, 39);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.input_field3, 40);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view1, 41);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view2, 42);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.label_view3, 43);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.subtitle_view, 44);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view1, 45);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view2, 46);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view3, 47);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view5, 48);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view6, 49);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.value_view8, 50);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDgSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: the root at 0 plus 36 listed ids, one per view passed to the superclass.
        // With slots 37 to 50 added for views read under names of their own, the array holds 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityDgSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, id 2131297082 maps to slot 7,
        // and slot 7 is the first check box passed, so it becomes checkBox1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[7]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[10]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[9]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[6]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[8]
            , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[29]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[37]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view once mapBindings has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass; hasPendingBindings returns true
        // until that pass runs.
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
        // Every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero watched fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
