package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds dialog_sale_back_product_confirm.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSaleBackProductConfirmBindingImpl extends DialogSaleBackProductConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.above_input_view, 1);
    sViewsWithIds.put(R.id.all_weight_button, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.average_weight, 4);
    sViewsWithIds.put(R.id.average_weight_tv, 5);
    sViewsWithIds.put(R.id.balance, 6);
    sViewsWithIds.put(R.id.basket_btn, 7);
    sViewsWithIds.put(R.id.basket_button, 8);
    sViewsWithIds.put(R.id.basket_label, 9);
    sViewsWithIds.put(R.id.convert_unit_btn, 10);
    sViewsWithIds.put(R.id.count_et, 11);
    sViewsWithIds.put(R.id.et_package_count, 12);
    sViewsWithIds.put(R.id.et_package_total_price, 13);
    sViewsWithIds.put(R.id.et_package_weight, 14);
    sViewsWithIds.put(R.id.header_layout, 15);
    sViewsWithIds.put(R.id.keyboard_view, 16);
    sViewsWithIds.put(R.id.layout_package_count, 17);
    sViewsWithIds.put(R.id.net_weight_info, 18);
    sViewsWithIds.put(R.id.net_weight_tv, 19);
    sViewsWithIds.put(R.id.number, 20);
    sViewsWithIds.put(R.id.number_keyboard_sale, 21);
    sViewsWithIds.put(R.id.number_weight, 22);
    sViewsWithIds.put(R.id.package_total_weight_tv, 23);
    sViewsWithIds.put(R.id.package_weight, 24);
    sViewsWithIds.put(R.id.package_weight_tv, 25);
    sViewsWithIds.put(R.id.peel2_btn, 26);
    sViewsWithIds.put(R.id.peel2_button, 27);
    sViewsWithIds.put(R.id.peel2_label, 28);
    sViewsWithIds.put(R.id.peel_btn, 29);
    sViewsWithIds.put(R.id.peel_button, 30);
    sViewsWithIds.put(R.id.peel_label, 31);
    sViewsWithIds.put(R.id.price, 32);
    sViewsWithIds.put(R.id.price_et, 33);
    sViewsWithIds.put(R.id.product_name, 34);
    sViewsWithIds.put(R.id.product_name_tv, 35);
    sViewsWithIds.put(R.id.sale_mode_title, 36);
    sViewsWithIds.put(R.id.sale_mode_tv, 37);
    sViewsWithIds.put(R.id.total_price_tv, 38);
    sViewsWithIds.put(R.id.total_with_basket_tv, 39);
    sViewsWithIds.put(R.id.tv_difference, 40);
    sViewsWithIds.put(R.id.tv_handle_basket, 41);
    sViewsWithIds.put(R.id.tv_handle_peel_value, 42);
    sViewsWithIds.put(R.id.tv_handle_sale_peel, 43);
    sViewsWithIds.put(R.id.tv_handle_sale_peel1, 44);
    sViewsWithIds.put(R.id.tv_package_count_unit, 45);
    sViewsWithIds.put(R.id.tv_package_weight, 46);
    sViewsWithIds.put(R.id.tv_product_name, 47);
    sViewsWithIds.put(R.id.tv_sale_basket_info, 48);
    sViewsWithIds.put(R.id.tv_sale_peel_info, 49);
    sViewsWithIds.put(R.id.tv_sale_peel_weight2, 50);
    sViewsWithIds.put(R.id.tv_sheet_print_toast, 51);
    sViewsWithIds.put(R.id.tv_title, 52);
    sViewsWithIds.put(R.id.tv_total_money, 53);
    sViewsWithIds.put(R.id.tv_total_weight, 54);
    sViewsWithIds.put(R.id.tv_weight_unit, 55);
    sViewsWithIds.put(R.id.weight, 56);
    sViewsWithIds.put(R.id.weight_et, 57);
    sViewsWithIds.put(R.id.weight_group, 58);
    sViewsWithIds.put(R.id.weight_layout, 59);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSaleBackProductConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }

  private DialogSaleBackProductConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[11]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[12]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[20]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[31]
        , (android.widget.EditText) bindings[32]
        , (android.widget.EditText) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[48]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[49]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[55]
        , (android.widget.EditText) bindings[56]
        , (android.widget.EditText) bindings[57]
        , (android.widget.LinearLayout) bindings[58]
        , (android.widget.LinearLayout) bindings[59]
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
