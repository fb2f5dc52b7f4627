package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds dialog_sale_product_confirm.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSaleProductConfirmBindingImpl extends DialogSaleProductConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.above_input_view, 1);
    sViewsWithIds.put(R.id.adjust_total_tv, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.amount_et, 4);
    sViewsWithIds.put(R.id.avg_weight, 5);
    sViewsWithIds.put(R.id.basket_btn, 6);
    sViewsWithIds.put(R.id.basket_button, 7);
    sViewsWithIds.put(R.id.basket_cb, 8);
    sViewsWithIds.put(R.id.basket_info, 9);
    sViewsWithIds.put(R.id.basket_item_view, 10);
    sViewsWithIds.put(R.id.bottom_cl, 11);
    sViewsWithIds.put(R.id.btn_sale_product_confirm_basket, 12);
    sViewsWithIds.put(R.id.btn_sale_product_confirm_more, 13);
    sViewsWithIds.put(R.id.btn_sale_product_confirm_peel, 14);
    sViewsWithIds.put(R.id.btn_sale_product_confirm_peel2, 15);
    sViewsWithIds.put(R.id.confirm_keyboard, 16);
    sViewsWithIds.put(R.id.count, 17);
    sViewsWithIds.put(R.id.count_edit, 18);
    sViewsWithIds.put(R.id.count_weight, 19);
    sViewsWithIds.put(R.id.double_weight_btn, 20);
    sViewsWithIds.put(R.id.double_weight_tip, 21);
    sViewsWithIds.put(R.id.empty_cart_view, 22);
    sViewsWithIds.put(R.id.et_sale_product_confirm_package_count, 23);
    sViewsWithIds.put(R.id.et_sale_product_confirm_price, 24);
    sViewsWithIds.put(R.id.et_sale_product_confirm_weight, 25);
    sViewsWithIds.put(R.id.ex_basket_out, 26);
    sViewsWithIds.put(R.id.ex_extra_out, 27);
    sViewsWithIds.put(R.id.ex_peel2_out, 28);
    sViewsWithIds.put(R.id.ex_peel_out, 29);
    sViewsWithIds.put(R.id.extra_btn, 30);
    sViewsWithIds.put(R.id.extra_button, 31);
    sViewsWithIds.put(R.id.extra_cb, 32);
    sViewsWithIds.put(R.id.extra_info, 33);
    sViewsWithIds.put(R.id.extra_item_view, 34);
    sViewsWithIds.put(R.id.in_count_et, 35);
    sViewsWithIds.put(R.id.info_layout, 36);
    sViewsWithIds.put(R.id.iv_sale_product_confirm_cut, 37);
    sViewsWithIds.put(R.id.keyboard_sale_product_confirm, 38);
    sViewsWithIds.put(R.id.keyboard_view, 39);
    sViewsWithIds.put(R.id.layout_sale_product_confirm_info, 40);
    sViewsWithIds.put(R.id.layout_sale_product_confirm_weight, 41);
    sViewsWithIds.put(R.id.net_weight_info, 42);
    sViewsWithIds.put(R.id.net_weight_tv, 43);
    sViewsWithIds.put(R.id.package_weight, 44);
    sViewsWithIds.put(R.id.package_weight_tv, 45);
    sViewsWithIds.put(R.id.peel2_btn, 46);
    sViewsWithIds.put(R.id.peel2_button, 47);
    sViewsWithIds.put(R.id.peel2_cb, 48);
    sViewsWithIds.put(R.id.peel2_info, 49);
    sViewsWithIds.put(R.id.peel2_item_view, 50);
    sViewsWithIds.put(R.id.peel_btn, 51);
    sViewsWithIds.put(R.id.peel_button, 52);
    sViewsWithIds.put(R.id.peel_cb, 53);
    sViewsWithIds.put(R.id.peel_info, 54);
    sViewsWithIds.put(R.id.peel_item_view, 55);
    sViewsWithIds.put(R.id.price, 56);
    sViewsWithIds.put(R.id.price_edit, 57);
    sViewsWithIds.put(R.id.product_name, 58);
    sViewsWithIds.put(R.id.product_name_tv, 59);
    sViewsWithIds.put(R.id.sale_mode, 60);
    sViewsWithIds.put(R.id.sale_mode_tv, 61);
    sViewsWithIds.put(R.id.shop_cart_empty_view, 62);
    sViewsWithIds.put(R.id.total_money, 63);
    sViewsWithIds.put(R.id.total_tv, 64);
    sViewsWithIds.put(R.id.tv_average_weight, 65);
    sViewsWithIds.put(R.id.tv_money, 66);
    sViewsWithIds.put(R.id.tv_package_weight, 67);
    sViewsWithIds.put(R.id.tv_product_name, 68);
    sViewsWithIds.put(R.id.tv_sale_mode, 69);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_average_weight, 70);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_basket_detail, 71);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_extra_detail, 72);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_package_weight, 73);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel2_detail, 74);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel_detail, 75);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel_info, 76);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_product_name, 77);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_sale_mode, 78);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_subtotal, 79);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_total, 80);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_total_weight, 81);
    sViewsWithIds.put(R.id.tv_sale_weight, 82);
    sViewsWithIds.put(R.id.tv_total_money, 83);
    sViewsWithIds.put(R.id.tv_weight_detail, 84);
    sViewsWithIds.put(R.id.unit_label_tv, 85);
    sViewsWithIds.put(R.id.view_sale_product_confirm_cart_empty, 86);
    sViewsWithIds.put(R.id.warehouse_cl, 87);
    sViewsWithIds.put(R.id.weight, 88);
    sViewsWithIds.put(R.id.weight_amount_tv, 89);
    sViewsWithIds.put(R.id.weight_edit, 90);
    sViewsWithIds.put(R.id.weight_input_cl, 91);
    sViewsWithIds.put(R.id.weight_layout, 92);
    sViewsWithIds.put(R.id.weight_option_layout, 93);
    sViewsWithIds.put(R.id.weight_read_out_tv, 94);
    sViewsWithIds.put(R.id.wet_weight_et, 95);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSaleProductConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
  }

  private DialogSaleProductConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[9]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[16]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[17]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[22]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[23]
        , (android.widget.EditText) bindings[24]
        , (android.widget.EditText) bindings[25]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[26]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[27]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[28]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[33]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[34]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.ImageView) bindings[37]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[38]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (android.widget.CheckBox) bindings[48]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[49]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (android.widget.CheckBox) bindings[53]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[54]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[55]
        , (android.widget.EditText) bindings[56]
        , (android.widget.EditText) bindings[57]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[60]
        , (android.widget.TextView) bindings[61]
        , (android.view.View) bindings[62]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[64]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[66]
        , (android.widget.TextView) bindings[67]
        , (android.widget.TextView) bindings[68]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[70]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[71]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[72]
        , (android.widget.TextView) bindings[73]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[74]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[75]
        , (android.widget.TextView) bindings[76]
        , (android.widget.TextView) bindings[77]
        , (android.widget.TextView) bindings[78]
        , (android.widget.TextView) bindings[79]
        , (android.widget.TextView) bindings[80]
        , (android.widget.TextView) bindings[81]
        , (android.widget.TextView) bindings[82]
        , (android.widget.TextView) bindings[83]
        , (android.widget.TextView) bindings[84]
        , (android.widget.TextView) bindings[85]
        , (android.view.View) bindings[86]
        , (android.widget.LinearLayout) bindings[87]
        , (android.widget.EditText) bindings[88]
        , (android.widget.TextView) bindings[89]
        , (android.widget.EditText) bindings[90]
        , (android.widget.LinearLayout) bindings[91]
        , (android.widget.LinearLayout) bindings[92]
        , (android.widget.LinearLayout) bindings[93]
        , (android.widget.TextView) bindings[94]
        , (android.widget.EditText) bindings[95]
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
