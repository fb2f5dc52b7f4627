/*
 * Fills the submit binding's 21 view fields from the submit layout. A static table maps each id to
 * slots 1 to 21, and mapBindings builds a 22-slot array from the root. The private constructor
 * casts slots 1 to 21, in order, to the parent's parameters, and slot 0, the GridLayout root, is
 * kept privately. The dirty-flag methods carry only an invalidate-all bit, so a rebind pass clears
 * it and sets no view.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Binds activity_sale_return_submit.xml with no variables: slot 0 is the root, the others the views
 * found by id (the erase amount by the number the code names it with).
 */
public class ActivitySaleReturnSubmitBindingImpl extends ActivitySaleReturnSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the parent's parameter order one to one, so slot n is argument n
        // after the field count; keep both in step when adding a view. Slot 13 is R.id.etYGMoney,
        // which lands in otherMoneyEt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_view, 1);
        sViewsWithIds.put(R.id.alipay_check_box, 2);
        sViewsWithIds.put(R.id.card_check_box, 3);
        sViewsWithIds.put(R.id.cash_check_box, 4);
        sViewsWithIds.put(R.id.change_text, 5);
        sViewsWithIds.put(R.id.dialog_cancel_text, 6);
        sViewsWithIds.put(R.id.dialog_hint_text, 7);
        sViewsWithIds.put(R.id.dialog_message_text, 8);
        sViewsWithIds.put(R.id.dialog_title_text, 9);
        sViewsWithIds.put(R.id.discount_text, 10);
        sViewsWithIds.put(R.id.first_money_et, 11);
        sViewsWithIds.put(R.id.member_check_box, 12);
        sViewsWithIds.put(R.id.etYGMoney, 13);
        sViewsWithIds.put(R.id.pay_type_text, 14);
        sViewsWithIds.put(R.id.right_panel, 15);
        sViewsWithIds.put(R.id.search_input, 16);
        sViewsWithIds.put(R.id.second_money_et, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.summary_text, 19);
        sViewsWithIds.put(R.id.total_amount_text, 20);
        sViewsWithIds.put(R.id.wechat_check_box, 21);
    }

    @NonNull
    private final android.widget.GridLayout mboundView0;

    public ActivitySaleReturnSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot (21) plus one for the root; a slot of 22 or more would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySaleReturnSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. A cast throws ClassCastException if the view found
        // under an id is not of that type, for example a CheckBox at first_money_et.
        super(bindingComponent, root, 0
            , (MyKeyBoardView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            );
        // Clearing the root's tag and then calling setRootTag leaves the root pointing at this
        // binding for later lookups.
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so hasPendingBindings stays true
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
        // Accepts every id and value without storing anything, and returns true each time.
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
        // The flags are read and zeroed in one locked step; with no expressions, nothing else
        // follows.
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
