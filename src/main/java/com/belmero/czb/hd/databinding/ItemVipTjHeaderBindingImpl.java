/*
 * Concrete binding for item_vip_tj_header. mapBindings collects the root and the views with ids
 * monthCount, totalCount and totalMoney into a four-slot array. The private constructor then casts
 * slots 1 to 3 to SortUpDownView for the base fields. Only a dirty flag is kept: invalidateAll
 * sets it and requests a rebind, while executeBindings just clears it, since no expressions are
 * bound.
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
 * Binds item_vip_tj_header.xml: the root takes slot 0, the views found by id the rest.
 */
public class ItemVipTjHeaderBindingImpl extends ItemVipTjHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1, 2 and 3 decide which view lands in sortMonthCount, sortTotalCount and
    // sortTotalMoney, so they must stay aligned with the casts in the private constructor.
    sViewsWithIds.put(R.id.monthCount, 1);
    sViewsWithIds.put(R.id.totalCount, 2);
    sViewsWithIds.put(R.id.totalMoney, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemVipTjHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 holds slot 0 for the root plus slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemVipTjHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belmero.czb.hd.core.ui.SortUpDownView) bindings[1]
        , (com.belmero.czb.hd.core.ui.SortUpDownView) bindings[2]
        , (com.belmero.czb.hd.core.ui.SortUpDownView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
