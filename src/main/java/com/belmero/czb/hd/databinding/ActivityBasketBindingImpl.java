/*
 * Concrete binding for the basket layout, which includes item_basket_header. It maps ids to slots,
 * casts each slot into the base constructor, and forwards invalidation, pending checks, execution
 * and the lifecycle owner to the header binding. No variables are bound, so each rebind only runs
 * the header's bindings.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBasketBindingImpl extends ActivityBasketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 26 slots in all. Slot 1, the footer RelativeLayout, declares the include,
        // whose binding is stored in slot 2, so the plain ids start at 3.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        includedLayouts.setIncludes(1
            , new String[] {"item_basket_header"}
            , new int[] {2}
            , new int[] {R.layout.item_basket_header});
        // Fields follow these slots, not their id names: for example, slot 15 (addText) becomes
        // headerTitle and slot 22 (payModeInput) becomes searchInput.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.type_radio_group, 5);
        sViewsWithIds.put(R.id.second_radio, 6);
        sViewsWithIds.put(R.id.first_radio, 7);
        sViewsWithIds.put(R.id.completeText, 8);
        sViewsWithIds.put(R.id.btnInsertDate, 9);
        sViewsWithIds.put(R.id.sz_choose_date_button, 10);
        sViewsWithIds.put(R.id.select_all_check_box, 11);
        sViewsWithIds.put(R.id.footer_container, 12);
        sViewsWithIds.put(R.id.remark_label, 13);
        sViewsWithIds.put(R.id.remark_input, 14);
        sViewsWithIds.put(R.id.addText, 15);
        sViewsWithIds.put(R.id.totalText, 16);
        sViewsWithIds.put(R.id.rv_sale_data, 17);
        sViewsWithIds.put(R.id.bottom_bar, 18);
        sViewsWithIds.put(R.id.footer_label, 19);
        sViewsWithIds.put(R.id.footer_value, 20);
        sViewsWithIds.put(R.id.bottom_layout, 21);
        sViewsWithIds.put(R.id.payModeInput, 22);
        sViewsWithIds.put(R.id.payModeText, 23);
        sViewsWithIds.put(R.id.descriptionText, 24);
        sViewsWithIds.put(R.id.btn_cancel, 25);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final RelativeLayout footerLayout;

    /**
     * All bits are set, so a new binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityBasketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, sViewsWithIds));
    }

    /**
     * A change from the header with fieldId 0 sets bit 0x1 and returns true, which asks the base
     * class for a rebind; any other field id is ignored and returns false.
     */
    private boolean onHeaderChanged(ItemBasketHeaderBinding headerBinding, int fieldId) {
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
        // Each pass forwards to the header binding so that its pending changes are applied along
        // with this one.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here, even when this binding's own
        // flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 header bit is replaced by 0x2; the
            // header is then invalidated separately before the rebind request.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, the only observed field given the count of 1 passed to
        // super.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((ItemBasketHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header observes the same lifecycle as this screen.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    private ActivityBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 covers the header. Slot 2 is cast to ItemBasketHeaderBinding because
        // mapBindings stores the include's binding there, not a View.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (com.belmero.czb.hd.databinding.ItemBasketHeaderBinding) bindings[2]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (com.belmero.czb.hd.core.ui.CustomHintTextView) bindings[22]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.belmero.czb.hd.core.ui.CustomHintTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // The root and the footer container have no base field, so they are kept privately; their
        // tags are cleared once the mapping is done.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Comes last, once all fields exist, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
