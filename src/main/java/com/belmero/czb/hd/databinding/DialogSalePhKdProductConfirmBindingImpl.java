/*
 * Connects the dialog_sale_ph_kd product confirmation view tree to its binding fields.
 * sViewsWithIds gives each of 13 ids a slot, mapBindings fills a 14-entry array from the inflated
 * tree, and the private constructor casts slots 1 to 13 into the superclass in order while keeping
 * slot 0 as the root LinearLayout. mDirtyFlags holds one bit for a pending pass, which
 * executeBindings clears without writing any view.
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
 * Binds dialog_sale_ph_kd_product_confirm.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogSalePhKdProductConfirmBindingImpl extends DialogSalePhKdProductConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ett_count, 1);
    sViewsWithIds.put(R.id.ett_price, 2);
    sViewsWithIds.put(R.id.ett_weight, 3);
    // Slot 4 is cast to ImageView and slot 5 to MyKeyBoardView in the constructor; if the layout
    // changed either view's type, construction would throw ClassCastException.
    sViewsWithIds.put(R.id.iv_sale_detail_weight_adjust, 4);
    sViewsWithIds.put(R.id.keyboard_view, 5);
    sViewsWithIds.put(R.id.layout_empty_cart, 6);
    sViewsWithIds.put(R.id.ll_weight, 7);
    sViewsWithIds.put(R.id.tv_average_weight, 8);
    sViewsWithIds.put(R.id.tv_package_total_weight, 9);
    sViewsWithIds.put(R.id.tv_package_weight, 10);
    sViewsWithIds.put(R.id.tv_product_name, 11);
    sViewsWithIds.put(R.id.tv_sale_mode, 12);
    sViewsWithIds.put(R.id.tv_total_money, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 0x1, and executeBindings
   * sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogSalePhKdProductConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: slots 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogSalePhKdProductConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belmero.czb.hd.core.ui.CustomHintEditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass through requestRebind; until it runs, hasPendingBindings reports
    // true and a caller can force it with executePendingBindings.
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
    // Clears the flag under the lock; there are no expressions, so no view is written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
