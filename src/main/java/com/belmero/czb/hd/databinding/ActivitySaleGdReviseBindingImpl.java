/*
 * Builds the binding for activity_sale_gd_revise.xml. The public constructor has mapBindings
 * collect the root and fourteen id-tagged views into a fifteen-slot array. The private constructor
 * casts slots 1 to 14 into the base class fields, in the same order as sViewsWithIds. The layout
 * has no variables or observed fields, so the dirty-flag methods only track whether the first
 * binding pass has run, and executeBindings writes nothing to the views.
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
 * Binds activity_sale_gd_revise.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySaleGdReviseBindingImpl extends ActivitySaleGdReviseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot, and the slot numbers must agree with the casts in the private
    // constructor. For example, the view with id tv_vip_name goes to bindings[14] and becomes
    // tvVipName.
    sViewsWithIds.put(R.id.iv_clear_search, 1);
    sViewsWithIds.put(R.id.rl_bottom, 2);
    sViewsWithIds.put(R.id.rl_cart, 3);
    sViewsWithIds.put(R.id.rv_product_type, 4);
    sViewsWithIds.put(R.id.rv_products, 5);
    sViewsWithIds.put(R.id.rv_shop_cart, 6);
    sViewsWithIds.put(R.id.scroll_down_indicator, 7);
    sViewsWithIds.put(R.id.scroll_up_indicator, 8);
    sViewsWithIds.put(R.id.tv_confirm, 9);
    sViewsWithIds.put(R.id.tv_product_count, 10);
    sViewsWithIds.put(R.id.tv_sale_info, 11);
    sViewsWithIds.put(R.id.tv_search_text, 12);
    sViewsWithIds.put(R.id.tv_total_sale_count, 13);
    sViewsWithIds.put(R.id.tv_vip_name, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySaleGdReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one slot for the root plus one per entry in sViewsWithIds. A smaller count would leave
    // the highest slots, such as 14, outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivitySaleGdReviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The plain tag that located the root during mapping is cleared. setRootTag then stores this
    // binding on the root under its own key, so it can be found again from the view.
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
