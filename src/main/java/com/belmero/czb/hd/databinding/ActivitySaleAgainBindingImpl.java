/*
 * Wraps an inflated sale screen so code can reach its sixteen id-bearing views and its GridLayout
 * root through one object. The public constructor has the base class walk the view tree once into
 * a 17-slot array, guided by the id-to-slot table built in the static block. The private
 * constructor then hands slots 1 to 16 to the parent in the parent's parameter order. No variables
 * or observed fields exist, so mDirtyFlags only moves between 0x1 after invalidateAll and 0 after
 * executeBindings, and a rebind does no view work.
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
 * Binds activity_sale_again.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleAgainBindingImpl extends ActivitySaleAgainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the cast positions in the private constructor. For example,
    // R.id.search_view lands in slot 7 and is cast to ClearEditText, so moving an entry here
    // without moving its cast makes construction fail with a ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_image, 1);
    sViewsWithIds.put(R.id.btnClearShopcart, 2);
    sViewsWithIds.put(R.id.btnResetVip, 3);
    sViewsWithIds.put(R.id.ll_search_hint, 4);
    sViewsWithIds.put(R.id.rv_product_type, 5);
    sViewsWithIds.put(R.id.sale_recycler, 6);
    sViewsWithIds.put(R.id.search_view, 7);
    sViewsWithIds.put(R.id.shop_cart_recycler, 8);
    sViewsWithIds.put(R.id.delete_image, 9);
    sViewsWithIds.put(R.id.submit_layout, 10);
    sViewsWithIds.put(R.id.tv_cart_item_count, 11);
    sViewsWithIds.put(R.id.tv_cart_total_number, 12);
    sViewsWithIds.put(R.id.tv_dg_insert_date, 13);
    sViewsWithIds.put(R.id.tvSelectedVip, 14);
    sViewsWithIds.put(R.id.tv_title, 15);
    sViewsWithIds.put(R.id.tv_total_sale_money, 16);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySaleAgainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count: the root in slot 0 plus the 16 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySaleAgainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
    // Clears the tag the root view carried from inflation before setRootTag stores this binding on
    // it. invalidateAll comes last because it reads fields set here and by the parent.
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
    // Nothing is observed, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
