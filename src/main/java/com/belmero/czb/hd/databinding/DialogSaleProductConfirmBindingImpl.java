/*
 * Builds the binding for the sale-product confirm dialog from an inflated view tree. The public
 * constructor has mapBindings fill a 25-slot array. The private constructor casts each slot into
 * the parent's fields and marks everything dirty. The layout binds no variables or observables, so
 * the dirty flag is the only state: invalidateAll sets it, and executeBindings clears it without
 * writing to any view. hasPendingBindings reports that flag, so it reads true from construction
 * until the first rebind runs.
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
 * Binds dialog_sale_product_confirm.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSaleProductConfirmBindingImpl extends DialogSaleProductConfirmBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 24 are filled in order below, so the array passed to mapBindings must have 25
    // entries. A new id needs the next slot, a larger array size and a matching cast in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toggle_basket, 1);
    sViewsWithIds.put(R.id.btn_extra, 2);
    sViewsWithIds.put(R.id.btn_peel, 3);
    sViewsWithIds.put(R.id.btn_peel2, 4);
    sViewsWithIds.put(R.id.et_sale_product_confirm_package_count, 5);
    sViewsWithIds.put(R.id.et_sale_product_confirm_price, 6);
    sViewsWithIds.put(R.id.et_sale_product_confirm_weight, 7);
    sViewsWithIds.put(R.id.btn_weight_double, 8);
    sViewsWithIds.put(R.id.keyboard_sale_product_confirm, 9);
    sViewsWithIds.put(R.id.layout_sale_product_confirm_info, 10);
    sViewsWithIds.put(R.id.layout_sale_product_confirm_weight, 11);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_average_weight, 12);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_basket_detail, 13);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_extra_detail, 14);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_package_weight, 15);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel2_detail, 16);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel_detail, 17);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_peel_info, 18);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_product_name, 19);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_sale_mode, 20);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_subtotal, 21);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_total, 22);
    sViewsWithIds.put(R.id.tv_sale_product_confirm_total_weight, 23);
    sViewsWithIds.put(R.id.view_sale_product_confirm_cart_empty, 24);
  }

  /**
   * The root LinearLayout, kept here because the parent class has no field for slot 0.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to one bit; any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public DialogSaleProductConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 25-entry array, with root at index 0 and each view from
    // sViewsWithIds at its mapped index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogSaleProductConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts go by slot, so slot 5 must be a CustomHintEditText and slots 13, 14, 16 and 17
    // ClearTextViews; a layout view of another type throws ClassCastException here. The 0 means
    // the binding observes no fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[13]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[16]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.view.View) bindings[24]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the tag the layout gave the root view before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding find this object from the root view.
    setRootTag(root);
    // Starts with a pending rebind, so the first executePendingBindings call or frame callback
    // runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, because the layout binds nothing.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it now, so hasPendingBindings
    // stays true until it runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use, so a flag set
    // on another thread is seen.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id and keeps nothing, since there is no variable to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * No observable fields are registered (the count passed above is 0), so no change can call for a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no expression updates any view, so the views keep whatever the layout
    // and callers set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
