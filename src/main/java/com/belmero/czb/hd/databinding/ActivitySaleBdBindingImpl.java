/*
 * Wraps an inflated sale screen whose root is a LinearLayout, binding sixteen views by id into the
 * fields of ActivitySaleBdBinding. The public constructor has mapBindings fill a 17-slot array
 * from the static id table, and the private one casts slots 1 to 16 into the parent constructor in
 * the same order. With no variables and no observed fields, mDirtyFlags is the only state.
 * invalidateAll sets it to 0x1 and asks for a rebind, and executeBindings just clears it.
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
 * Binds activity_sale_bd.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleBdBindingImpl extends ActivitySaleBdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_fab, 1);
    sViewsWithIds.put(R.id.add_image, 2);
    sViewsWithIds.put(R.id.back_image, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.delete_image, 5);
    sViewsWithIds.put(R.id.discount_text, 6);
    sViewsWithIds.put(R.id.goods_recycler_view, 7);
    sViewsWithIds.put(R.id.member_recycler_view, 8);
    sViewsWithIds.put(R.id.pay_recycler_view, 9);
    sViewsWithIds.put(R.id.pay_text, 10);
    sViewsWithIds.put(R.id.price_layout, 11);
    sViewsWithIds.put(R.id.price_text, 12);
    sViewsWithIds.put(R.id.search_input, 13);
    sViewsWithIds.put(R.id.select_all_check_box, 14);
    // R.id.submit_btn fills slot 15, which becomes the submitButton field; the slot, not the id
    // name, decides which field a view ends up in.
    sViewsWithIds.put(R.id.submit_btn, 15);
    sViewsWithIds.put(R.id.total_text, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces it with 0x1, so the binding
   * counts as pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ActivitySaleBdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: 16 ids plus the root at slot 0 give the 17 here. Adding an id means raising this
    // count and adding a matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySaleBdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root. invalidateAll
    // runs last because it schedules a rebind and should only do so on a fully built object.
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
