/*
 * Connects the return product dialog's view tree to the fields of
 * DialogSaleBackProductConfirmBinding. The static sViewsWithIds table maps each of 21 view ids to
 * a slot, and mapBindings walks the inflated tree once to fill a 22-entry array. The private
 * constructor casts slots 1 to 21 into the superclass fields in order and keeps slot 0, the root
 * LinearLayout, for itself. A single dirty bit in mDirtyFlags records that a binding pass is
 * pending; with no variables or observed fields, that pass does nothing but clear it.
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
    sViewsWithIds.put(R.id.et_package_count, 1);
    sViewsWithIds.put(R.id.et_package_total_price, 2);
    sViewsWithIds.put(R.id.et_package_weight, 3);
    sViewsWithIds.put(R.id.layout_package_count, 4);
    sViewsWithIds.put(R.id.number_keyboard_sale, 5);
    sViewsWithIds.put(R.id.tv_difference, 6);
    sViewsWithIds.put(R.id.tv_handle_basket, 7);
    sViewsWithIds.put(R.id.tv_handle_peel_value, 8);
    sViewsWithIds.put(R.id.tv_handle_sale_peel, 9);
    sViewsWithIds.put(R.id.tv_handle_sale_peel1, 10);
    sViewsWithIds.put(R.id.tv_package_count_unit, 11);
    sViewsWithIds.put(R.id.tv_package_weight, 12);
    sViewsWithIds.put(R.id.tv_product_name, 13);
    sViewsWithIds.put(R.id.tv_sale_basket_info, 14);
    sViewsWithIds.put(R.id.tv_sale_peel_info, 15);
    sViewsWithIds.put(R.id.tv_sale_peel_weight2, 16);
    sViewsWithIds.put(R.id.tv_sheet_print_toast, 17);
    sViewsWithIds.put(R.id.tv_title, 18);
    sViewsWithIds.put(R.id.tv_total_money, 19);
    sViewsWithIds.put(R.id.tv_total_weight, 20);
    // Slot 21 reaches the last superclass parameter, so the tv_add_weight view is what
    // tvWeightUnit holds.
    sViewsWithIds.put(R.id.tv_add_weight, 21);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogSaleBackProductConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: slots 0 to 21, one per mapped id plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private DialogSaleBackProductConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[14]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[15]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root so it can be
    // found again from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
    // until executeBindings has run.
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
      // Read under the same lock that guards the writes in invalidateAll and executeBindings, so a
      // value set on one thread is seen here.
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
    // No observable fields are registered (the local field count is 0), so a change is never
    // reported as needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
