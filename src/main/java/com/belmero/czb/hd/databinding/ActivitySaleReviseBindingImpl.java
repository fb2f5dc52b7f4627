/*
 * Builds the binding for a layout with a GridLayout root and tracks a dirty flag for rebinding.
 * The public constructor has mapBindings fill a 16-slot array, placing each view found by id at
 * the slot given in sViewsWithIds. The private constructor casts slots 1 to 15 to the superclass's
 * view types and keeps slot 0 as the root. It then calls invalidateAll to mark the binding dirty.
 * executeBindings clears the flag, and hasPendingBindings reports it under the same lock.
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
 * Binds activity_sale_revise.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleReviseBindingImpl extends ActivitySaleReviseBinding {

  /**
   * Null because the layout has no include layouts, so mapBindings creates no child bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view id to array slot. Slot numbers follow the superclass constructor's parameter
    // order, so R.id.tv_receive_money in slot 11 arrives as the eleventh view argument and ends up
    // in tvReceiveMoney.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_bar, 1);
    sViewsWithIds.put(R.id.choose_vip_view, 2);
    sViewsWithIds.put(R.id.rv_product, 3);
    sViewsWithIds.put(R.id.rv_product_type, 4);
    sViewsWithIds.put(R.id.rv_shop_cart, 5);
    sViewsWithIds.put(R.id.search_hint, 6);
    sViewsWithIds.put(R.id.shop_cart_layout, 7);
    sViewsWithIds.put(R.id.top_bar, 8);
    sViewsWithIds.put(R.id.tv_doc_info, 9);
    sViewsWithIds.put(R.id.tv_keyword, 10);
    sViewsWithIds.put(R.id.tv_receive_money, 11);
    sViewsWithIds.put(R.id.tv_total_amount, 12);
    sViewsWithIds.put(R.id.tv_total_count, 13);
    sViewsWithIds.put(R.id.tv_vip_bought_times, 14);
    sViewsWithIds.put(R.id.tv_vip_name, 15);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  /**
   * Non-zero means bindings are pending. invalidateAll in the constructor sets it to 1 and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivitySaleReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root in slot 0 and the 15 mapped ids in slots 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivitySaleReviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observed local fields. Each cast must match the view's class in the
    // inflated layout, for example slot 10 must be a ClearTextView, or a ClassCastException is
    // thrown here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 0 is the root and is cast to GridLayout, so the layout's root element must be a
    // GridLayout.
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after every field is set, so the rebind it requests only sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // All access to mDirtyFlags in this class is under this instance's lock, so this set cannot
      // be lost against the reset in executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value is pending, including the -1 the field starts with.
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
    // There are no observed fields, so no change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views, because the layout has no expressions; clearing the flag
      // is the whole job.
      mDirtyFlags = 0;
    }
  }
}
