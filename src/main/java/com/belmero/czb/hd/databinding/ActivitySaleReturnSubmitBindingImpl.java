package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Binds the submit layout with no variables and no observed fields. It has 36 slots: slot 0 is the
 * root RelativeLayout and slots 1 to 35 are views with ids.
 */
public class ActivitySaleReturnSubmitBindingImpl extends ActivitySaleReturnSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A slot read in the constructor but
        // absent here stays null in mapBindings and breaks the NonNull fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297443, 1);
        sViewsWithIds.put(2131296426, 2);
        sViewsWithIds.put(2131296575, 3);
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131297454, 5);
        sViewsWithIds.put(2131297096, 6);
        sViewsWithIds.put(2131297085, 7);
        sViewsWithIds.put(2131297082, 8);
        sViewsWithIds.put(2131297086, 9);
        sViewsWithIds.put(2131297083, 10);
        sViewsWithIds.put(2131297084, 11);
        sViewsWithIds.put(2131297087, 12);
        sViewsWithIds.put(2131296964, 13);
        sViewsWithIds.put(2131296524, 14);
        sViewsWithIds.put(2131297057, 15);
        sViewsWithIds.put(2131296452, 16);
        sViewsWithIds.put(2131297470, 17);
        // R in this file is the imported com.google.android.material.R. This key therefore uses
        // that library's id constant, and the view in slot 18 is passed as headerInnerLayout.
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
        sViewsWithIds.put(2131296819, 34);
        sViewsWithIds.put(2131296820, 35);
        // Slots 36 to 58: views that screens read under names of their own.
        sViewsWithIds.put(com.belmero.czb.hd.R.id.alipay_check_box, 36);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.card_check_box, 37);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.cash_check_box, 38);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.change_text, 39);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.dialog_cancel_text, 40);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.dialog_hint_text, 41);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.dialog_message_text, 42);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.dialog_title_text, 43);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.discount_text, 44);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.first_money_et, 45);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.member_check_box, 46);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.other_money_et, 47);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.pay_type_text, 48);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.price_input, 49);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.quantity_input, 50);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.remark_input, 51);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.right_panel, 52);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.search_input, 53);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.second_money_et, 54);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.subtitle_text, 55);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.summary_text, 56);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.total_amount_text, 57);
        sViewsWithIds.put(com.belmero.czb.hd.R.id.wechat_check_box, 58);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySaleReturnSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the highest slot (35). A new id'd view needs an entry above and a
        // larger count.
        // With slots 36 to 58 added for views read under names of their own, the array holds 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivitySaleReturnSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // titleLeftText is slot 2 and keyboardView is slot 35. A mismatched type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (ClearTextView) bindings[4]
            , (FrameLayout) bindings[34]
            , (MyKeyBoardView) bindings[35]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[31]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (EditText) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[15]
            , (DrawableCenterCheckBox) bindings[8]
            , (DrawableCenterCheckBox) bindings[10]
            , (DrawableCenterCheckBox) bindings[11]
            , (DrawableCenterCheckBox) bindings[7]
            , (DrawableCenterCheckBox) bindings[9]
            , (DrawableCenterCheckBox) bindings[12]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[27]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[26]
            , (EditText) bindings[29]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.EditText) bindings[45]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.EditText) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[53]
            , (android.widget.EditText) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.CheckBox) bindings[58]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
            // Reads and clears the flags under one lock, so a change arriving during a pass is
            // kept for the next one.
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
