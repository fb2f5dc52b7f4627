/*
 * Builds the binding for activity_sale_ph.xml, whose root is a GridLayout. mapBindings fills
 * thirteen slots, the root in 0 and twelve id-tagged views in 1 to 12, and the private constructor
 * casts them into the base class fields. No expressions are bound, so after the first pass
 * scheduled by invalidateAll nothing is left to update.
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
 * Binds activity_sale_ph.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivitySalePhBindingImpl extends ActivitySalePhBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the base constructor's parameter order. For example, recycler_view maps
    // to 3, the only slot cast to RecyclerView.
    sViewsWithIds.put(R.id.btn_submit, 1);
    sViewsWithIds.put(R.id.layout_ph_info, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.tv_customer, 4);
    sViewsWithIds.put(R.id.tv_order_money, 5);
    sViewsWithIds.put(R.id.tv_order_remark, 6);
    sViewsWithIds.put(R.id.tv_order_total, 7);
    sViewsWithIds.put(R.id.tv_ph_money, 8);
    sViewsWithIds.put(R.id.tv_ph_remark, 9);
    sViewsWithIds.put(R.id.tv_ph_total, 10);
    sViewsWithIds.put(R.id.tv_remark, 11);
    sViewsWithIds.put(R.id.tv_time_code, 12);
  }

  /**
   * The root is cast to GridLayout, so any other top element in the layout makes construction fail
   * with a ClassCastException.
   */
  @NonNull
  private final android.widget.GridLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySalePhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivitySalePhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.GridLayout) bindings[0];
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

  /**
   * Returns false because the layout observes nothing, so no field change can make the views
   * stale.
   */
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
