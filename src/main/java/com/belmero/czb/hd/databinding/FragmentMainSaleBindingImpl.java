/*
 * Maps the LinearLayout root and nineteen id'd views into a twenty-slot array with mapBindings. It
 * casts slots 1 to 19 to the types the abstract binding declares and keeps slot 0 as the root.
 * With no variables or observed fields, binding only toggles a dirty flag: invalidateAll in the
 * constructor sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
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
 * Binds fragment_main_sale.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentMainSaleBindingImpl extends FragmentMainSaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here are array indexes in bindings; the super call reads them back in the same
    // order, 1 to 19.
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.clear_btn, 2);
    sViewsWithIds.put(R.id.customer_name_tv, 3);
    sViewsWithIds.put(R.id.d, 4);
    sViewsWithIds.put(R.id.e, 5);
    sViewsWithIds.put(R.id.gd_count_layout, 6);
    sViewsWithIds.put(R.id.gd_count_tv, 7);
    sViewsWithIds.put(R.id.net_state_iv, 8);
    sViewsWithIds.put(R.id.ph_alert_btn, 9);
    sViewsWithIds.put(R.id.product_rv, 10);
    // et_name, not an id named after the field, supplies slot 11, which becomes searchHintView as
    // a plain View.
    sViewsWithIds.put(R.id.et_name, 11);
    sViewsWithIds.put(R.id.search_keyword_view, 12);
    sViewsWithIds.put(R.id.shop_cart_layout, 13);
    sViewsWithIds.put(R.id.shop_cart_rv, 14);
    sViewsWithIds.put(R.id.summary_tv, 15);
    sViewsWithIds.put(R.id.total_count_tv, 16);
    sViewsWithIds.put(R.id.total_money_tv, 17);
    sViewsWithIds.put(R.id.type_rv, 18);
    sViewsWithIds.put(R.id.vip_stats_tv, 19);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentMainSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the root's slot 0 plus the nineteen ids above; adding an id needs this count raised by
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentMainSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must fit the layout's view; a type change in the XML throws ClassCastException
    // here at inflation.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.view.View) bindings[11]
        , (com.belmero.czb.hd.core.ui.ClearEditText) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used because the layout has no variables; any nonzero value means a rebind
      // is pending.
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
      // Runs when the rebind happens and sets no view values, only marking the binding up to date.
      mDirtyFlags = 0;
    }
  }
}
