package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the supply return layout. It has no includes and no observed fields, so a binding pass
 * only clears the flags.
 */
public class ActivitySupplyReturnBindingImpl extends ActivitySupplyReturnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each key maps to its slot in the bindings array. Slots run from 2 to 26 and must stay
        // below the 27 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296771, 2);
        sViewsWithIds.put(2131297464, 3);
        sViewsWithIds.put(2131296426, 4);
        sViewsWithIds.put(2131297454, 5);
        sViewsWithIds.put(2131296795, 6);
        sViewsWithIds.put(2131297452, 7);
        sViewsWithIds.put(2131297453, 8);
        sViewsWithIds.put(2131297443, 9);
        sViewsWithIds.put(2131297508, 10);
        sViewsWithIds.put(2131297368, 11);
        sViewsWithIds.put(2131297226, 12);
        sViewsWithIds.put(2131297498, 13);
        sViewsWithIds.put(2131297496, 14);
        sViewsWithIds.put(2131297228, 15);
        sViewsWithIds.put(2131297497, 16);
        sViewsWithIds.put(2131297369, 17);
        sViewsWithIds.put(2131297234, 18);
        sViewsWithIds.put(2131297342, 19);
        sViewsWithIds.put(2131297477, 20);
        sViewsWithIds.put(2131297468, 21);
        sViewsWithIds.put(2131297482, 22);
        sViewsWithIds.put(2131297471, 23);
        sViewsWithIds.put(2131296452, 24);
        sViewsWithIds.put(2131296511, 25);
        sViewsWithIds.put(2131297356, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * All bits set, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySupplyReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySupplyReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The 25 view arguments are positional and follow the superclass
        // parameter order. Slot 2 is cast only to View, so any view type fits there.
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
        // Slots 0 and 1 are kept only in this class. Their tags are cleared once mapBindings has
        // read them.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from it. invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as there is nothing else to track.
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
        // Flags are swapped under the lock so a change arriving during binding is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
