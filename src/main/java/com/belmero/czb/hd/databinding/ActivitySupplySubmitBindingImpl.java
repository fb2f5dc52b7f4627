package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds activity_supply_submit.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySupplySubmitBindingImpl extends ActivitySupplySubmitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_text_view, 1);
    sViewsWithIds.put(R.id.fifth_text_view, 2);
    sViewsWithIds.put(R.id.fifth_constraint_layout, 3);
    sViewsWithIds.put(R.id.fourth_text_view, 4);
    sViewsWithIds.put(R.id.fifth_text_view2, 5);
    sViewsWithIds.put(R.id.first_frame_layout, 6);
    sViewsWithIds.put(R.id.key_board_view, 7);
    sViewsWithIds.put(R.id.fourth_constraint_layout, 8);
    sViewsWithIds.put(R.id.first_constraint_layout, 9);
    sViewsWithIds.put(R.id.second_frame_layout, 10);
    sViewsWithIds.put(R.id.sixth_text_view2, 11);
    sViewsWithIds.put(R.id.eighth_text_view2, 12);
    sViewsWithIds.put(R.id.second_edit_text, 13);
    sViewsWithIds.put(R.id.second_text_view, 14);
    sViewsWithIds.put(R.id.seventh_text_view2, 15);
    sViewsWithIds.put(R.id.fifth_check_box, 16);
    sViewsWithIds.put(R.id.first_check_box, 17);
    sViewsWithIds.put(R.id.fourth_check_box, 18);
    sViewsWithIds.put(R.id.second_check_box, 19);
    sViewsWithIds.put(R.id.third_check_box, 20);
    sViewsWithIds.put(R.id.sixth_check_box, 21);
    sViewsWithIds.put(R.id.second_constraint_layout, 22);
    sViewsWithIds.put(R.id.third_constraint_layout, 23);
    sViewsWithIds.put(R.id.content_layout, 24);
    sViewsWithIds.put(R.id.first_edit_text, 25);
    sViewsWithIds.put(R.id.input_edit_text, 26);
    sViewsWithIds.put(R.id.first_relative_layout, 27);
    sViewsWithIds.put(R.id.third_text_view, 28);
    sViewsWithIds.put(R.id.tenth_text_view, 29);
    sViewsWithIds.put(R.id.second_relative_layout, 30);
    sViewsWithIds.put(R.id.third_relative_layout, 31);
    sViewsWithIds.put(R.id.ninth_text_view, 32);
    sViewsWithIds.put(R.id.fourth_relative_layout, 33);
    sViewsWithIds.put(R.id.seventh_text_view, 34);
    sViewsWithIds.put(R.id.sixth_text_view, 35);
    sViewsWithIds.put(R.id.alipay_cb, 36);
    sViewsWithIds.put(R.id.bank_card_cb, 37);
    sViewsWithIds.put(R.id.basket_info_tv, 38);
    sViewsWithIds.put(R.id.basket_layout, 39);
    sViewsWithIds.put(R.id.cash_cb, 40);
    sViewsWithIds.put(R.id.credit_cb, 41);
    sViewsWithIds.put(R.id.eighth_text_view, 42);
    sViewsWithIds.put(R.id.erase_type_tv, 43);
    sViewsWithIds.put(R.id.first_money_et, 44);
    sViewsWithIds.put(R.id.first_pay_mode_tv, 45);
    sViewsWithIds.put(R.id.goods_money_tv, 46);
    sViewsWithIds.put(R.id.keyboard_layout, 47);
    sViewsWithIds.put(R.id.ml_layout, 48);
    sViewsWithIds.put(R.id.ml_money_et, 49);
    sViewsWithIds.put(R.id.pay_mode_tv, 50);
    sViewsWithIds.put(R.id.remark_tv, 51);
    sViewsWithIds.put(R.id.second_money_et, 52);
    sViewsWithIds.put(R.id.second_pay_layout, 53);
    sViewsWithIds.put(R.id.second_pay_mode_tv, 54);
    sViewsWithIds.put(R.id.total_money_tv, 55);
    sViewsWithIds.put(R.id.unpaid_cb, 56);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySupplySubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
  }

  private ActivitySupplySubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[16]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[17]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[18]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[19]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[20]
        , (com.belmero.czb.hd.core.ui.DrawableCenterCheckBox) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.EditText) bindings[25]
        , (android.widget.EditText) bindings[26]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.CheckBox) bindings[36]
        , (android.widget.CheckBox) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.CheckBox) bindings[40]
        , (android.widget.CheckBox) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.EditText) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[47]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.EditText) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.EditText) bindings[52]
        , (android.widget.LinearLayout) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[55]
        , (android.widget.CheckBox) bindings[56]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
