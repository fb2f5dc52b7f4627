/*
 * Builds the price dialog's binding. The public constructor has mapBindings fill a 15-slot array
 * from the inflated tree. The private constructor casts slots 1 to 14 into the parent's fields and
 * keeps slot 0 as the root LinearLayout. The layout binds no variables, so invalidateAll only
 * marks a rebind pending and executeBindings only clears that mark without touching any view.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds dialog_sale_product_price.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSaleProductPriceBindingImpl extends DialogSaleProductPriceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inventory_text_view, 1);
    sViewsWithIds.put(R.id.keyboard_view, 2);
    sViewsWithIds.put(R.id.last_supply_price_text_view, 3);
    sViewsWithIds.put(R.id.multi_flag_check_box, 4);
    sViewsWithIds.put(R.id.package_divider, 5);
    // The id radio_sale_type_count fills slot 6, which becomes the parent's packageModeView.
    sViewsWithIds.put(R.id.radio_sale_type_count, 6);
    sViewsWithIds.put(R.id.package_price_layout, 7);
    sViewsWithIds.put(R.id.package_weight_layout, 8);
    sViewsWithIds.put(R.id.product_name_text_view, 9);
    sViewsWithIds.put(R.id.product_vip_price_text_view, 10);
    sViewsWithIds.put(R.id.product_weight_text_view, 11);
    sViewsWithIds.put(R.id.producu_sale_price_text_view, 12);
    sViewsWithIds.put(R.id.sale_mode_radio_group, 13);
    // The id radio_sale_type_weight fills slot 14, which becomes the parent's
    // weightModeRadioButton; the other keys follow the field names.
    sViewsWithIds.put(R.id.radio_sale_type_weight, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSaleProductPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root at index 0 plus the fourteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogSaleProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is cast only to View, so a widget of any type with that id fits. Slot 14 must be a
    // RadioButton and slots 10 to 12 ClearEditTexts, or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[10]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[11]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[12]
        , (android.widget.RadioGroup) bindings[13]
        , (android.widget.RadioButton) bindings[14]
        );
    // The root is cast to LinearLayout, so a layout with another root type fails here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending until the first frame or an executePendingBindings call.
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

  /**
   * Returns true for any id and keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * No fields are observed, so this never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; none of the fourteen views is written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
