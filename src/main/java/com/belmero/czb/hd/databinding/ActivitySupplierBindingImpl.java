/*
 * Turns the inflated supplier layout into its binding, which owns a nested header binding.
 * mapBindings fills an eight-entry array: the LinearLayout root in slot 0, the included
 * item_supplier_header binding in slot 4, and views found by id in the other slots. After
 * construction, invalidation, pending checks, lifecycle owner and rebinds all pass on to the
 * header binding. A change in the header sets bit 0x1 through onFieldChange.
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
 * Binds activity_supplier.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySupplierBindingImpl extends ActivitySupplierBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 8 to match the slot array; setIncludes records that the include under slot 0, the
    // root, goes into slot 4 as a binding for item_supplier_header.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"item_supplier_header"},
        new int[] {4},
        new int[] {R.layout.item_supplier_header});
    sViewsWithIds = new SparseIntArray();
    // Slot 4 is skipped here because the include holds it; view_swipe_refresh fills refreshLayout
    // in slot 6.
    sViewsWithIds.put(R.id.center_text_button, 1);
    sViewsWithIds.put(R.id.footer_text_three, 2);
    sViewsWithIds.put(R.id.footer_text_two, 3);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.view_swipe_refresh, 6);
    sViewsWithIds.put(R.id.search_edit_text, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit set at first, so the binding counts as pending until invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public ActivitySupplierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root, six ids and the one include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySupplierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field, the header binding, watched as local
    // field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.belmero.czb.hd.databinding.ItemSupplierHeaderBinding) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (android.widget.EditText) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the header binding as a child, so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is kept for a header change and 0x2 marks a full invalidation, so the two never share
      // a bit.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the header too, so both bindings rebind on the next pass.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending while the header has work, even when this binding's own flags are 0.
    if (headerBinding.hasPendingBindings()) {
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
    // Passes the same owner to the header so both bindings follow one lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        // Field id 0 means all fields changed; only then is bit 0x1 set and true returned to ask
        // for a rebind, while any other field id or local field returns false.
        if (fieldId == 0) {
          synchronized (this) {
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
      // Clears this binding's flags first, then runs the header's pending bindings, since this
      // layout has no expressions of its own.
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
  }
}
