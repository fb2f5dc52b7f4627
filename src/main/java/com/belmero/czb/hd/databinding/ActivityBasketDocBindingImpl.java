/*
 * Concrete binding for a basket document layout that includes item_basket_doc_header. It resolves
 * 20 view slots, casts them into the base constructor, and passes invalidation, pending checks,
 * execution and the lifecycle owner on to the nested header binding. With no variables, a rebind
 * only runs the header's bindings.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBasketDocBindingImpl extends ActivityBasketDocBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the list LinearLayout, declares the include, and the include's binding goes into
        // slot 2; the id map below uses slots 4 to 19.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1
            , new String[] {"item_basket_doc_header"}
            , new int[] {2}
            , new int[] {R.layout.item_basket_doc_header});
        // Constructor arguments follow these slots: slot 4 (back_btn) becomes the first TextView
        // argument and slot 13 (searchEditText) becomes the ClearEditText argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.g6, 7);
        sViewsWithIds.put(R.id.btnInsertDate, 8);
        sViewsWithIds.put(R.id.btnPositive, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
        sViewsWithIds.put(R.id.btnNegative, 11);
        sViewsWithIds.put(R.id.tv_doc_type, 12);
        sViewsWithIds.put(R.id.searchEditText, 13);
        sViewsWithIds.put(R.id.view_swipe_refresh, 14);
        sViewsWithIds.put(R.id.rv_sale_data, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.bottom_left_view, 17);
        sViewsWithIds.put(R.id.footer_label, 18);
        sViewsWithIds.put(R.id.footer_value, 19);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout listLayout;

    /**
     * Starts with all bits set, so a new binding reports pending work until it is executed.
     */
    private long mDirtyFlags = -1L;

    public ActivityBasketDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }

    /**
     * A header change with fieldId 0 sets bit 0x1 and returns true so the base class schedules a
     * rebind; any other id returns false.
     */
    private boolean onHeaderChanged(ItemBasketDocHeaderBinding headerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's bindings in the same pass, since this layout binds nothing itself.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header keeps this binding pending even when its own flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any 0x1 bit with 0x2, then invalidates the header before requesting the
            // rebind.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed, which matches the count of 1 given to
        // super.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((ItemBasketDocHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    private ActivityBasketDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ItemBasketDocHeaderBinding because it holds the include's binding;
        // each other slot is cast to the widget type shown, so changing a widget's type in the
        // layout means changing its cast as well.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.belmero.czb.hd.databinding.ItemBasketDocHeaderBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[13]
            , (com.belmero.czb.hd.core.ui.DrawableCenterTextView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        // The root and the list layout have no base field; their tags are cleared and they are
        // kept privately.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind starts from a full binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
