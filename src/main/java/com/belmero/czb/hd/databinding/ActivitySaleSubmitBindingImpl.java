package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds activity_sale_submit.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleSubmitBindingImpl extends ActivitySaleSubmitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.b, 1);
    sViewsWithIds.put(R.id.c, 2);
    sViewsWithIds.put(R.id.btn_erase, 3);
    sViewsWithIds.put(R.id.btn_ml, 4);
    sViewsWithIds.put(R.id.btn_ml_all, 5);
    sViewsWithIds.put(R.id.btn_ml_type, 6);
    sViewsWithIds.put(R.id.btn_remain, 7);
    sViewsWithIds.put(R.id.btnRemark, 8);
    sViewsWithIds.put(R.id.cb_alipay, 9);
    sViewsWithIds.put(R.id.cb_card, 10);
    sViewsWithIds.put(R.id.cb_cash, 11);
    sViewsWithIds.put(R.id.cb_nopay, 12);
    sViewsWithIds.put(R.id.cb_sz, 13);
    sViewsWithIds.put(R.id.cb_wzf, 14);
    sViewsWithIds.put(R.id.cb_xj, 15);
    sViewsWithIds.put(R.id.cb_ylk, 16);
    sViewsWithIds.put(R.id.cb_zfb, 17);
    sViewsWithIds.put(R.id.deduction_et, 18);
    sViewsWithIds.put(R.id.dg, 19);
    sViewsWithIds.put(R.id.et_dg, 20);
    sViewsWithIds.put(R.id.et_main_money, 21);
    sViewsWithIds.put(R.id.et_main_pay, 22);
    sViewsWithIds.put(R.id.etYGMoney, 23);
    sViewsWithIds.put(R.id.et_ml_money, 24);
    sViewsWithIds.put(R.id.et_pay, 25);
    sViewsWithIds.put(R.id.et_pay1, 26);
    sViewsWithIds.put(R.id.et_pay2, 27);
    sViewsWithIds.put(R.id.et_pay_money, 28);
    sViewsWithIds.put(R.id.et_pay_money1, 29);
    sViewsWithIds.put(R.id.et_pay_money2, 30);
    sViewsWithIds.put(R.id.et_sub_money, 31);
    sViewsWithIds.put(R.id.et_sub_pay, 32);
    sViewsWithIds.put(R.id.first_pay_et, 33);
    sViewsWithIds.put(R.id.keyboard_view, 34);
    sViewsWithIds.put(R.id.layout_basket, 35);
    sViewsWithIds.put(R.id.layout_dg, 36);
    sViewsWithIds.put(R.id.layout_hyzc, 37);
    sViewsWithIds.put(R.id.layout_keyboard, 38);
    sViewsWithIds.put(R.id.layout_ml_hint, 39);
    sViewsWithIds.put(R.id.layout_ml_panel, 40);
    sViewsWithIds.put(R.id.layout_pay2, 41);
    sViewsWithIds.put(R.id.layout_pay_mode2, 42);
    sViewsWithIds.put(R.id.layout_sz, 43);
    sViewsWithIds.put(R.id.ll_dg_info, 44);
    sViewsWithIds.put(R.id.ll_keyboard, 45);
    sViewsWithIds.put(R.id.ll_ml_input, 46);
    sViewsWithIds.put(R.id.ll_sub_pay, 47);
    sViewsWithIds.put(R.id.ll_sz, 48);
    sViewsWithIds.put(R.id.p, 49);
    sViewsWithIds.put(R.id.paid_money, 50);
    sViewsWithIds.put(R.id.pay_money_et, 51);
    sViewsWithIds.put(R.id.payed_et, 52);
    sViewsWithIds.put(R.id.rb_sz, 53);
    sViewsWithIds.put(R.id.rb_wzf, 54);
    sViewsWithIds.put(R.id.rb_xj, 55);
    sViewsWithIds.put(R.id.rb_ylk, 56);
    sViewsWithIds.put(R.id.rb_zfb, 57);
    sViewsWithIds.put(R.id.second_pay_et, 58);
    sViewsWithIds.put(R.id.second_pay_money_et, 59);
    sViewsWithIds.put(R.id.tv_dg, 60);
    sViewsWithIds.put(R.id.tv_dg_label, 61);
    sViewsWithIds.put(R.id.tv_discount, 62);
    sViewsWithIds.put(R.id.tv_erase, 63);
    sViewsWithIds.put(R.id.tv_extra_desc, 64);
    sViewsWithIds.put(R.id.tv_fee_detail, 65);
    sViewsWithIds.put(R.id.tv_goods_money, 66);
    sViewsWithIds.put(R.id.tv_ml, 67);
    sViewsWithIds.put(R.id.tv_ml_desc, 68);
    sViewsWithIds.put(R.id.tv_ml_type, 69);
    sViewsWithIds.put(R.id.tv_pay1, 70);
    sViewsWithIds.put(R.id.tv_pay2, 71);
    sViewsWithIds.put(R.id.tv_pay_mode, 72);
    sViewsWithIds.put(R.id.tv_pay_mode1, 73);
    sViewsWithIds.put(R.id.tv_pay_mode2, 74);
    sViewsWithIds.put(R.id.tv_pay_mode_title, 75);
    sViewsWithIds.put(R.id.tv_pay_title, 76);
    sViewsWithIds.put(R.id.tv_payable, 77);
    sViewsWithIds.put(R.id.tv_payable_money, 78);
    sViewsWithIds.put(R.id.tv_remark, 79);
    sViewsWithIds.put(R.id.tv_subtotal, 80);
    sViewsWithIds.put(R.id.tv_summary, 81);
    sViewsWithIds.put(R.id.tv_total_money, 82);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySaleSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
  }

  private ActivitySaleSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.CheckBox) bindings[16]
        , (android.widget.CheckBox) bindings[17]
        , (android.widget.EditText) bindings[18]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[19]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[22]
        , (android.widget.EditText) bindings[23]
        , (android.widget.EditText) bindings[24]
        , (android.widget.EditText) bindings[25]
        , (android.widget.EditText) bindings[26]
        , (android.widget.EditText) bindings[27]
        , (android.widget.EditText) bindings[28]
        , (android.widget.EditText) bindings[29]
        , (android.widget.EditText) bindings[30]
        , (android.widget.EditText) bindings[31]
        , (android.widget.EditText) bindings[32]
        , (android.widget.EditText) bindings[33]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[34]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[37]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.LinearLayout) bindings[41]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[45]
        , (android.widget.EditText) bindings[46]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.EditText) bindings[51]
        , (android.widget.EditText) bindings[52]
        , (android.widget.CheckBox) bindings[53]
        , (android.widget.CheckBox) bindings[54]
        , (android.widget.CheckBox) bindings[55]
        , (android.widget.CheckBox) bindings[56]
        , (android.widget.CheckBox) bindings[57]
        , (android.widget.EditText) bindings[58]
        , (android.widget.EditText) bindings[59]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[60]
        , (android.widget.TextView) bindings[61]
        , (android.widget.TextView) bindings[62]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[64]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[66]
        , (android.widget.TextView) bindings[67]
        , (android.widget.TextView) bindings[68]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[70]
        , (android.widget.TextView) bindings[71]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[73]
        , (android.widget.TextView) bindings[74]
        , (android.widget.TextView) bindings[75]
        , (android.widget.TextView) bindings[76]
        , (android.widget.TextView) bindings[77]
        , (android.widget.TextView) bindings[78]
        , (android.widget.TextView) bindings[79]
        , (android.widget.TextView) bindings[80]
        , (android.widget.TextView) bindings[81]
        , (android.widget.TextView) bindings[82]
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
