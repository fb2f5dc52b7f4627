/*
 * Builds the supply product binding from a 5-slot array. Slot 0 is the root, 1 the search
 * EditText, 2 the binding of the included list header, and 3 and 4 the product and type
 * RecyclerViews. The base constructor spreads these four values across its alias fields, so all
 * aliases of one view refer to the same object. The header is watched as local field 0, and
 * invalidation, pending checks, the lifecycle owner and executeBindings all pass through to it.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmero.czb.hd.R;

/**
 * Binds dialog_supply_product.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class DialogSupplyProductBindingImpl extends DialogSupplyProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 5 slots: the root, three id views and the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Parent index 0 puts the header include under the root; its binding is stored in slot 2.
    sIncludes.setIncludes(0,
        new String[] {"item_supply_product_header"},
        new int[] {2},
        new int[] {R.layout.item_supply_product_header});
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the view the base class stores as searchEt, searchEdit and etSupplyProductSearch.
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.product_rv, 3);
    sViewsWithIds.put(R.id.type_rv, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSupplyProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogSupplyProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the included header binding.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (com.belmero.czb.hd.databinding.ItemSupplyProductHeaderBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches the header binding so that its rebind requests go through this one.
    setContainedBinding(this.listHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation; 0x1 is kept for header changes arriving through
      // onFieldChange.
      mDirtyFlags = 0x2L;
    }
    // Needed so that the header's own views are refreshed too.
    listHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's pending work counts here, because executeBindings flushes it.
    if (listHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    listHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // A header change sets bit 0x1, and returning true schedules a rebind.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Flushes the header's pending bindings in the same pass.
    executeBindingsOn(listHeader);
  }
}
