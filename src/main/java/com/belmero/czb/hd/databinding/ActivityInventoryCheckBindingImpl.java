/*
 * Looks up the nine views of activity_inventory_check.xml by id and passes them to
 * ActivityInventoryCheckBinding. There are no bound variables or observed fields, so the state is
 * a single dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. The constructor ends by calling invalidateAll, so a new
 * binding always starts with a rebind pending.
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
 * Binds activity_inventory_check.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityInventoryCheckBindingImpl extends ActivityInventoryCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the constructor's argument order. For example, clear_text maps to 2,
    // which gives bindings[2] and becomes clearText; detail_list maps to 5 and item_list to 6,
    // which keeps the two lists from being swapped.
    sViewsWithIds.put(R.id.checked_list, 1);
    sViewsWithIds.put(R.id.clear_text, 2);
    sViewsWithIds.put(R.id.code_text, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.detail_list, 5);
    sViewsWithIds.put(R.id.item_list, 6);
    sViewsWithIds.put(R.id.scan_icon, 7);
    sViewsWithIds.put(R.id.search_icon, 8);
    sViewsWithIds.put(R.id.total_text, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityInventoryCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 10 is one root slot plus nine id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityInventoryCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casting here fixes each view's type at construction. If the layout uses a different class
    // for an id, building the binding fails with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.belmero.czb.hd.core.ui.ClearTextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // The root view is in slot 0 and must be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so that it can be found from that view.
    setRootTag(root);
    // Placed after all assignments, so any scheduled pass sees a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the lowest bit is used, because there is just one thing to mark: the need for a pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // No included bindings exist, so the flag alone decides the result.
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
    // With 0 local fields registered, no observable field is ever reported here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to views; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
