/*
 * Gives typed access to the views of one layout and tracks whether a rebind is pending. The public
 * constructor has mapBindings fill a 15-slot array from the id-to-slot table. The private
 * constructor casts slots 1 to 14 into the superclass's view fields and keeps slot 0 as the root.
 * It then calls invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings later
 * clears the flag and hasPendingBindings reads it, each under the instance lock.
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
 * Binds activity_sale_ph_kd_revise.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySalePhKdReviseBindingImpl extends ActivitySalePhKdReviseBinding {

  /**
   * Null because the layout has no nested include layouts, so mapBindings has no child bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to the slot of the bindings array where mapBindings stores that view. The
    // slot number is also the view's position among the superclass constructor's view arguments:
    // R.id.product_rv goes to slot 4, arrives as the fourth view argument and is cast to
    // RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_tv, 1);
    sViewsWithIds.put(R.id.f, 2);
    sViewsWithIds.put(R.id.g, 3);
    sViewsWithIds.put(R.id.product_rv, 4);
    sViewsWithIds.put(R.id.product_type_rv, 5);
    sViewsWithIds.put(R.id.sale_amount_tv, 6);
    sViewsWithIds.put(R.id.sale_info_tv, 7);
    sViewsWithIds.put(R.id.search_keyword_view, 8);
    sViewsWithIds.put(R.id.search_layout, 9);
    sViewsWithIds.put(R.id.shop_cart_bottom_view, 10);
    sViewsWithIds.put(R.id.shop_cart_clear_view, 11);
    sViewsWithIds.put(R.id.shop_cart_rv, 12);
    sViewsWithIds.put(R.id.total_count_tv, 13);
    sViewsWithIds.put(R.id.vip_name_tv, 14);
  }

  @NonNull
  private final android.widget.GridLayout mboundView0;

  /**
   * Non-zero means a rebind is pending. The constructor's invalidateAll replaces the initial -1
   * with 1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivitySalePhKdReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: slot 0 for the root plus the 14 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivitySalePhKdReviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observed local fields. Each cast must match the
    // view's class in the inflated layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view, where
    // the binding can later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so that all fields are set before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every read and write of mDirtyFlags in this class happens under this instance's lock, so
      // this set cannot interleave with the reset in executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset: with no variables or expressions there is nothing to write into the
    // views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
