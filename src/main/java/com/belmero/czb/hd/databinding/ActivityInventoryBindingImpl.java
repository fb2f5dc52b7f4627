/*
 * Resolves the ten views of activity_inventory.xml and hands them to ActivityInventoryBinding in
 * slot order. The layout binds no data, so the only state is a dirty flag. The constructor sets it
 * through invalidateAll, requestRebind schedules executeBindings, and executeBindings clears it
 * without changing any view. hasPendingBindings reads the same flag under the same lock.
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
 * Binds activity_inventory.xml: the root takes slot 0, the views found by id the rest.
 */
public class ActivityInventoryBindingImpl extends ActivityInventoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 10 in the array from mapBindings. For example, search_et maps to 10,
    // which gives bindings[10], cast to EditText and stored as searchEt. The ids are app-wide
    // constants, so rv_sale_data can also appear in other layouts without clashing here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.type_list, 2);
    sViewsWithIds.put(R.id.view_swipe_refresh, 3);
    sViewsWithIds.put(R.id.rv_sale_data, 4);
    sViewsWithIds.put(R.id.filter_text, 5);
    sViewsWithIds.put(R.id.count_text, 6);
    sViewsWithIds.put(R.id.money_text, 7);
    sViewsWithIds.put(R.id.record_count_text, 8);
    sViewsWithIds.put(R.id.weight_text, 9);
    sViewsWithIds.put(R.id.search_et, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityInventoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 11 is root slot 0 plus the ten ids above. Views are searched only under this
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityInventoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast has to match the type the layout declares for that id. A mismatch throws
    // ClassCastException when the binding is built, and a slot left null passes through unchanged.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[10]
        );
    // Slot 0 is the root, which the layout must declare as a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the binding reachable later from its root view.
    setRootTag(root);
    // Called last, so the first pending rebind is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The write is guarded by this object's lock; the rebind request follows outside it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // There is no child binding to ask, so only this flag counts.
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
    // The local field count passed up was 0, so this never has a field to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The layout has no expressions, so the pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
