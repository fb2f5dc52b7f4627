/*
 * Maps the network settlement document layout into an eleven-slot array: slot 4 holds the binding
 * created for the included header and the other slots hold views found by id. This binding owns
 * the header binding as local field 0, and it passes invalidation, pending checks, the lifecycle
 * owner and executeBindings down to it. A change reported by the header sets a dirty bit here. No
 * variables exist, so the parent's own rebind writes no views.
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
 * Binds activity_supplier_settlement_doc_net.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivitySupplierSettlementDocNetBindingImpl extends ActivitySupplierSettlementDocNetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included layout is declared under slot 0, the root, and takes slot 4, which is why the
    // id slots skip from 3 to 5. The array size of 11 covers slots 0 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"item_settlement_doc_net_header"},
        new int[] {4},
        new int[] {R.layout.item_settlement_doc_net_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.count_text, 2);
    sViewsWithIds.put(R.id.date_text, 3);
    sViewsWithIds.put(R.id.header_container, 5);
    sViewsWithIds.put(R.id.price_text, 6);
    sViewsWithIds.put(R.id.search_input, 7);
    sViewsWithIds.put(R.id.status_text, 8);
    sViewsWithIds.put(R.id.sum_text, 9);
    sViewsWithIds.put(R.id.total_text, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySupplierSettlementDocNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivitySupplierSettlementDocNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells ViewDataBinding there is one local field to watch: the header binding,
    // registered as field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.belmero.czb.hd.databinding.ItemSettlementDocNetHeaderBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the header's container, so the header's rebind requests are routed to
    // this binding rather than scheduled on their own.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the invalidate-all bit here because bit 0x1 is reserved for header changes, as
      // onFieldChange shows.
      mDirtyFlags = 0x2L;
    }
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
    // A clean parent still reports pending work when the header has bindings that have not yet
    // run.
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
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
  }
}
