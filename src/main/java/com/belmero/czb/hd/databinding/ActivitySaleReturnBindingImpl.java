package com.belmero.czb.hd.databinding;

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

/**
 * Binds a layout with no variables and no observed fields. It has 25 slots: slot 0 is the root
 * LinearLayout and slots 1 to 24 are views with ids.
 */
public class ActivitySaleReturnBindingImpl extends ActivitySaleReturnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. The table is per class, so another
        // layout reusing the same ids does not conflict.
        sViewsWithIds.put(2131296426, 1);
        sViewsWithIds.put(2131296795, 2);
        sViewsWithIds.put(2131297452, 3);
        sViewsWithIds.put(2131297453, 4);
        sViewsWithIds.put(2131296833, 5);
        sViewsWithIds.put(2131297297, 6);
        sViewsWithIds.put(2131296452, 7);
        sViewsWithIds.put(2131297467, 8);
        sViewsWithIds.put(2131297159, 9);
        sViewsWithIds.put(2131297468, 10);
        sViewsWithIds.put(2131296511, 11);
        sViewsWithIds.put(2131297286, 12);
        sViewsWithIds.put(2131296805, 13);
        sViewsWithIds.put(2131297284, 14);
        sViewsWithIds.put(2131297587, 15);
        sViewsWithIds.put(2131296512, 16);
        sViewsWithIds.put(2131297356, 17);
        sViewsWithIds.put(2131297197, 18);
        sViewsWithIds.put(2131296694, 19);
        sViewsWithIds.put(2131296695, 20);
        sViewsWithIds.put(2131297322, 21);
        sViewsWithIds.put(2131297190, 22);
        sViewsWithIds.put(2131297271, 23);
        sViewsWithIds.put(2131297280, 24);
        // Slots 25 and 26: the type list's scroll indicators, which the scroll listener reads.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.bottom_indicator, 25);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.top_indicator, 26);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySaleReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot (24). A new id'd view needs an entry above and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySaleReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. The View-typed
        // entries (slots 5 and 21) are cast to View, so any widget type works there.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first bind pass.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a change made during a pass waits for
            // the next one.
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
